/*
 * Shows the full-page list of open chats for a search, on top of the paged holder base class. The
 * base class calls createAdapter, and the ChatsAdapter made there is kept in a field. submit then
 * feeds each page's chats into it as ChatItem rows. unbind drops the adapter, so submit does
 * nothing until createAdapter runs again.
 */
package mobi.garlavel.explore2.ui.element.chats.vertical.list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.Lazy
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.ui.element.ContentListTransformer
import mobi.garlavel.explore2.ui.element.chats.common.OpenChatInteraction
import mobi.garlavel.explore2.ui.element.content.paged.PagedDataProvider
import mobi.garlavel.explore2.ui.fragment.base.ExploreTwoPagedViewHolder
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsViewModel
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoSearchTextGrabber
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel
import mobi.garlavel.messenger2.models.Chat

/**
 * The open chats found by a search, as a list over the whole page; a row opens the chat (after a
 * log-in, for a guest).
 */
class ChatListPagedViewHolder(
    view: View,
    private val textGrabber: ExploreTwoSearchTextGrabber,
    private val openChatInteraction: OpenChatInteraction,
    fragment: Fragment,
    tabId: kotlin.Lazy<Int>,
    searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
    viewModelLazy: Lazy<ExploreTwoElementsViewModel>,
    transformer: ContentListTransformer
) : ExploreTwoPagedViewHolder<PagedDataProvider<*>, Chat>(view, fragment, tabId, searchViewModelLazy, viewModelLazy, transformer) {

    private var adapter: ChatListDelegateAdapter.ChatsAdapter? = null

    /**
     * This holder claims only PagedChatListItem. A plain ChatListItem is left to
     * ChatListDelegateAdapter.
     */
    override fun isResponsibleFor(item: DelegateAdapterItem): Boolean = item is PagedChatListItem

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(view.context)

    /**
     * Keeps a reference to the adapter it returns so that submit can reach it later.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> =
        ChatListDelegateAdapter.ChatsAdapter(::openChat).also { adapter = it }

    override fun submit(items: List<Chat>) {
        // The safe call quietly drops items that come in before createAdapter or after unbind.
        adapter?.submitList(items.map { ChatItem(it) })
    }

    override fun unbind() {
        super.unbind()
        // Clearing the field after the base unbind lets the adapter be released with its rows and
        // stops late submits.
        adapter = null
    }

    private fun openChat(chat: Chat) {
        textGrabber.onSaveSearchText()
        openChatInteraction.openChat(chat)
    }
}
