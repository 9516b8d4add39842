/*
 * Binds open-chat feed entries to ChatHolder rows. The base adapter binds first; then the entry at
 * that position is cast to Chat and wrapped in a ChatItem. Every holder created here receives the
 * same click callback.
 */
package mobi.garlavel.explore2.ui.element.chats.common.compilation

import android.view.View
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.views.recycler.RecyclerOnItemClickListener
import mobi.garlavel.explore2.ui.element.chats.vertical.item.ChatHolder
import mobi.garlavel.explore2.ui.element.chats.vertical.list.ChatItem
import mobi.garlavel.gallery.common.AdapterItem
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.gallery.explore.ExploreItemFeedAdapter
import mobi.garlavel.gallery.explore.ExploreItemFeedHolderResourceHelper
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.search.OpenChatsFeed

class ExploreTwoChatsFeedAdapter(
    fragment: Fragment,
    layout: Int,
    listener: RecyclerOnItemClickListener?,
    resHelper: ExploreItemFeedHolderResourceHelper,
    private val onChatItemClick: (Chat) -> Unit
) : ExploreItemFeedAdapter<Chat, OpenChatsFeed>(fragment, layout, listener, resHelper) {

    override fun onBindViewHolder(holder: RecyclerViewBaseHolder<AdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The !! and both casts require every bound row to be a chat entry shown by a ChatHolder;
        // any other item or holder would throw here.
        val chat = getFeedItem(position)!!.item as Chat
        val chatHolder = holder as ChatHolder
        chatHolder.bind(ChatItem(chat))
    }

    override fun createHolder(view: View, viewType: Int) = ChatHolder(view, onChatItemClick)
}
