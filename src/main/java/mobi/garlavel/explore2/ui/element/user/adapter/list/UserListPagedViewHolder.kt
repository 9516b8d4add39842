/*
 * Shows the users of a paged item as a vertical list of the feed's user rows, built from
 * UserListDelegateAdapter's UserHolder and UserItem. onBind records the item's id. submit then
 * stamps that id into every UserItem of each page it receives. The adapter is dropped on unbind,
 * after which pages are ignored. A row tap saves the search text and opens the profile; unlike the
 * feed's rows, it does not report the compilation id to the tracker.
 */
package mobi.garlavel.explore2.ui.element.user.adapter.list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.Lazy
import mobi.garlavel.R
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.adapterdelegates.simple.SimpleAdapter
import mobi.garlavel.explore2.adapterdelegates.simple.simpleAdapter
import mobi.garlavel.explore2.ui.element.ContentListTransformer
import mobi.garlavel.explore2.ui.element.content.paged.PagedDataProvider
import mobi.garlavel.explore2.ui.element.user.navigator.UserNavigator
import mobi.garlavel.explore2.ui.fragment.base.ExploreTwoPagedViewHolder
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsViewModel
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoSearchTextGrabber
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel
import mobi.garlavel.gallery.items.elements.users.UserAvatarLoader
import mobi.garlavel.rest.content.User

/**
 * The users found by a search, as a list over the whole page; a row opens the profile.
 */
class UserListPagedViewHolder(
    view: View,
    private val textGrabber: ExploreTwoSearchTextGrabber,
    fragment: Fragment,
    tabId: kotlin.Lazy<Int>,
    searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
    viewModelLazy: Lazy<ExploreTwoElementsViewModel>,
    transformer: ContentListTransformer,
    private val userNavigator: UserNavigator,
    private val userAvatarLoader: UserAvatarLoader
) : ExploreTwoPagedViewHolder<PagedDataProvider<*>, User>(view, fragment, tabId, searchViewModelLazy, viewModelLazy, transformer) {

    /**
     * Holds an empty string until onBind runs. Rows built by submit before that carry the empty
     * id.
     */
    private var compilationId: String = ""
    private var adapter: SimpleAdapter<UserListDelegateAdapter.UserItem, UserListDelegateAdapter.UserHolder>? = null

    override fun isResponsibleFor(item: DelegateAdapterItem): Boolean = item is PagedUserListItem

    override fun onBind(item: PagedDataProvider<*>) {
        // For a PagedUserListItem, id() is the element data's id.
        compilationId = item.id().toString()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(view.context)

    override fun createAdapter(): RecyclerView.Adapter<*> =
        simpleAdapter(R.layout.explore_two_user_item) { view ->
            UserListDelegateAdapter.UserHolder(view, userAvatarLoader, ::openUser)
        }.also { adapter = it }

    override fun submit(items: List<User>) {
        // Each page's rows take the compilation id as it is at the time of this call.
        adapter?.submitList(items.map { UserListDelegateAdapter.UserItem(it, compilationId) })
    }

    override fun unbind() {
        super.unbind()
        // The base cleanup runs first; afterwards submit no longer reaches any adapter.
        adapter = null
    }

    private fun openUser(item: UserListDelegateAdapter.UserItem) {
        // Only the profile is opened; the compilation id carried by the row is not used here.
        textGrabber.onSaveSearchText()
        userNavigator.openProfile(item.user)
    }
}
