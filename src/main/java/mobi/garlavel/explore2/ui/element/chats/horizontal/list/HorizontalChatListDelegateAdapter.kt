/*
 * Shows one horizontal, swipeable row of chat cards for each horizontal chats element of the
 * explore feed. The delegate adapter inflates the shared element layout, and ViewHolder fills the
 * title and gives the element's chats to an inner list of ChatCardHolder cards. Each card is built
 * by the factory passed from createViewHolder, so every card reports taps back to the delegate's
 * openChat. That method saves the search text first and then opens the chat through
 * OpenChatInteraction.
 */
package mobi.garlavel.explore2.ui.element.chats.horizontal.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.explore2.adapterdelegates.base.BaseViewHolder
import mobi.garlavel.explore2.adapterdelegates.base.ComplexDelegateAdapter
import mobi.garlavel.explore2.adapterdelegates.simple.simpleAdapter
import mobi.garlavel.explore2.ui.element.chats.common.OpenChatInteraction
import mobi.garlavel.explore2.ui.element.chats.vertical.list.ChatItem
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoSearchTextGrabber
import mobi.garlavel.main.NavigationControllerProxy

/**
 * A row of open chats in the explore feed, under the element's title. A tap keeps the searched
 * text in the search history and opens the chat (after a log-in, for a guest).
 */
class HorizontalChatListDelegateAdapter(
    private val navigationControllerProxy: NavigationControllerProxy,
    private val textGrabber: ExploreTwoSearchTextGrabber,
    private val innerEventsTracker: InnerEventsTracker,
    private val openChatInteraction: OpenChatInteraction
) : ComplexDelegateAdapter<HorizontalChatListItem, HorizontalChatListDelegateAdapter.ViewHolder>(HorizontalChatListItem::class.java) {

    /**
     * The lambda is the factory the inner list uses for each card view. It ties every card's tap
     * to this delegate's openChat, so the cards need no link to the delegate itself.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.explore_two_element_list, parent, false)
    ) { view -> ChatCardHolder(view, ::openChat) }

    private fun openChat(item: ChatItem) {
        // Saves the current search text before leaving for the chat, so the search that led to the
        // tap goes into the history.
        textGrabber.onSaveSearchText()
        openChatInteraction.openChat(item.chat)
    }

    class ViewHolder internal constructor(
        view: View,
        holderFactory: (View) -> ChatCardHolder
    ) : BaseViewHolder<HorizontalChatListItem>(view) {

        private val titleView: TextView = view.findViewById(R.id.exploreTwoElementTitle)
        private val listView: RecyclerView = view.findViewById(R.id.exploreTwoElementList)
        /**
         * One inner adapter per row holder, built once and reused across binds. Binding a new
         * element only replaces its list.
         */
        private val adapter = simpleAdapter(R.layout.explore_two_chat_card, holderFactory)

        init {
            // The horizontal orientation makes the cards scroll sideways inside the vertical feed.
            listView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            listView.adapter = adapter
        }

        override fun bind(item: HorizontalChatListItem) {
            titleView.text = item.data.title
            // Each Chat is wrapped in a ChatItem so the inner adapter can tell chats apart and
            // compare them. An element with no items shows its title over an empty row.
            adapter.submitList(item.data.items.map { ChatItem(it) })
        }
    }

    class ChatCardHolder internal constructor(
        view: View,
        private val onClick: (ChatItem) -> Unit
    ) : BaseViewHolder<ChatItem>(view) {

        private val avatarView: ImageView = view.findViewById(R.id.ivChatAvatar)
        private val titleView: TextView = view.findViewById(R.id.tvChatTitle)
        private val membersView: TextView = view.findViewById(R.id.tvMembers)

        override fun bind(item: ChatItem) {
            titleView.text = item.chat.title
            // The member count is shown as a plain number, with no formatting or abbreviation.
            membersView.text = item.chat.totalMembersCount.toString()
            Glide.with(itemView.context)
                .load(item.chat.cover)
                .apply(RequestOptions.circleCropTransform())
                .into(avatarView)
            // The click captures this bound item, so a recycled card reports the chat it shows
            // now, not an earlier one.
            itemView.setOnClickListener { onClick(item) }
        }

        override fun unbind() {
            // Clears the listener so that an unbound card cannot open the chat it held before.
            itemView.setOnClickListener(null)
        }
    }
}
