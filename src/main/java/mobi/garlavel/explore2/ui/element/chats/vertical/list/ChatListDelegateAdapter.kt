/*
 * Shows a vertical chats element: a title over a vertical list of chat rows, cut to viewMax rows.
 * ViewHolder builds one ChatsAdapter whose rows call the delegate's openChat, and sets the title's
 * click to openCompilation. That method picks between the share link and the compilation screen by
 * whether the element has an id. ChatsAdapter is also used by the paged search page, so changes to
 * it affect both screens.
 */
package mobi.garlavel.explore2.ui.element.chats.vertical.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.explore2.adapterdelegates.base.BaseViewHolder
import mobi.garlavel.explore2.adapterdelegates.base.ComplexDelegateAdapter
import mobi.garlavel.explore2.adapterdelegates.base.DiffUtilItems
import mobi.garlavel.explore2.navigator.deeplink.ExploreDeeplinkNavigator
import mobi.garlavel.explore2.ui.element.chats.common.OpenChatInteraction
import mobi.garlavel.explore2.ui.element.chats.common.compilation.ExploreTwoChatCompilationFragment
import mobi.garlavel.explore2.ui.element.chats.vertical.item.ChatHolder
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoSearchTextGrabber
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.messenger2.models.Chat

/**
 * A chats element of the explore feed: its title over at most viewMax chat rows. A row keeps the
 * searched text in the history and opens the chat (after a log-in, for a guest); the title opens
 * the whole compilation of chats.
 */
class ChatListDelegateAdapter(
    private val navigationControllerProxy: NavigationControllerProxy,
    private val deeplinkNavigator: ExploreDeeplinkNavigator,
    private val textGrabber: ExploreTwoSearchTextGrabber,
    private val openChatInteraction: OpenChatInteraction
) : ComplexDelegateAdapter<ChatListItem, ChatListDelegateAdapter.ViewHolder>(ChatListItem::class.java) {

    /**
     * The holder gets the delegate itself, so it can call the private openChat and openCompilation
     * of this enclosing class.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.explore_two_element_list, parent, false),
        this
    )

    private fun openChat(chat: Chat) {
        textGrabber.onSaveSearchText()
        openChatInteraction.openChat(chat)
    }

    /**
     * Elements with an empty id have no compilation to open by id, so the title follows the
     * element's share link instead. Otherwise the compilation screen opens with the id, title and
     * share link.
     */
    private fun openCompilation(data: ChatData) {
        if (data.id.isEmpty()) {
            deeplinkNavigator.navigate(data.shareUrl)
            return
        }
        navigationControllerProxy.processStartIntent(
            ExploreTwoChatCompilationFragment.createIntent(data.id, data.title, data.shareUrl)
        )
    }

    class ViewHolder internal constructor(
        view: View,
        private val delegate: ChatListDelegateAdapter
    ) : BaseViewHolder<ChatListItem>(view) {

        private val titleView: TextView = view.findViewById(R.id.exploreTwoElementTitle)
        private val listView: RecyclerView = view.findViewById(R.id.exploreTwoElementList)
        /**
         * The bound method reference keeps this holder's rows tied to the delegate's openChat for
         * the holder's whole life.
         */
        private val adapter = ChatsAdapter(delegate::openChat)

        init {
            listView.layoutManager = LinearLayoutManager(view.context)
            listView.adapter = adapter
        }

        override fun bind(item: ChatListItem) {
            titleView.text = item.data.title
            // The listener captures the data of this bind, so the title opens the element now
            // shown.
            titleView.setOnClickListener { delegate.openCompilation(item.data) }
            // A negative viewMax shows every item, and take() never goes past the list size. For
            // example, 10 chats with viewMax 3 show 3 rows, viewMax -1 shows all 10, and viewMax 0
            // shows none.
            val chats = if (item.viewMax < 0) item.data.items else item.data.items.take(item.viewMax)
            adapter.submitList(chats.map { ChatItem(it) })
        }

        override fun unbind() {
            titleView.setOnClickListener(null)
        }
    }

    /**
     * The chat rows of one element (or of the paged chats page).
     */
    class ChatsAdapter(
        private val onChatClick: (Chat) -> Unit
    ) : ListAdapter<ChatItem, ChatHolder>(DiffUtilItems()) {

        /**
         * Every row inflates item_open_chat and gets the same click callback, so all rows of one
         * adapter report to one place.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHolder =
            ChatHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_open_chat, parent, false), onChatClick)

        override fun onBindViewHolder(holder: ChatHolder, position: Int) {
            holder.bind(getItem(position))
        }

        /**
         * Unbinding before the super call clears the row's click listener as soon as the row
         * leaves the screen.
         */
        override fun onViewRecycled(holder: ChatHolder) {
            holder.unbind()
            super.onViewRecycled(holder)
        }
    }
}
