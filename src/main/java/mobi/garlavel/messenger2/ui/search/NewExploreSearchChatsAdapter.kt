/*
 * Adapts the open-chats search feed to a RecyclerView. It inflates one row layout per item and
 * gives each row its chat, the member limit, the click callback and a shared fallback avatar. The
 * feed container comes from initializeFeedContainer, and item data is read from the inherited
 * items list.
 */
package mobi.garlavel.messenger2.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.gallery.FeedAdapter
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.search.OpenChatsFeed

class NewExploreSearchChatsAdapter(
    context: Context,
    private val maxMembersCount: Long,
    private val clickListener: (Chat) -> Unit
) : FeedAdapter<Chat, OpenChatsFeed>(context) {

    /**
     * Resolved once per adapter and shared by every row as the image shown when a cover fails to
     * load.
     */
    private val errorDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_channel_avatar)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_open_chat, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ChatViewHolder rows are bound, and any other holder type is left untouched.
        if (holder is ChatViewHolder) {
            // Items are expected to carry Chat data, and the cast throws on anything else.
            val chat = items[position].data as Chat
            holder.bind(chat, clickListener, maxMembersCount, errorDrawable)
        }
    }

    override fun initializeFeedContainer(): OpenChatsFeed = OpenChatsFeed()

    /**
     * Ids equal the adapter position. For example, item 3 has id 3 whichever chat it holds.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
