/*
 * Shows one tab of the explore screen. On attach it reads the tab position and a search flag from
 * the arguments, and it sets up a RecyclerView backed by a composite delegate adapter. Tab data
 * comes either from a fetch through the requester or from the tab cached in the view model or the
 * provider's active tab. Each compilation is validated and turned into an item by the first mapper
 * that claims it. The items then go to the list adapter, or, when every item is a paged type, the
 * first one is bound to its paged view holder. Paged holders and the tab position exist only
 * between attach and detach, and the host's visibility callbacks decide when a fetch runs.
 */
package mobi.garlavel.explore2.ui.fragment.element

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.Lazy
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.explore2.adapterdelegates.composite.CompositeAdapter
import mobi.garlavel.explore2.dto.ActiveTab
import mobi.garlavel.explore2.navigator.deeplink.ExploreDeeplinkNavigator
import mobi.garlavel.explore2.ui.element.ContentListTransformer
import mobi.garlavel.explore2.ui.element.calendar.adapter.list.CalendarListDelegateAdapter
import mobi.garlavel.explore2.ui.element.category.adapter.list.CategoryListDelegateAdapter
import mobi.garlavel.explore2.ui.element.chats.common.OpenChatInteraction
import mobi.garlavel.explore2.ui.element.chats.horizontal.list.HorizontalChatListDelegateAdapter
import mobi.garlavel.explore2.ui.element.chats.vertical.list.ChatListDelegateAdapter
import mobi.garlavel.explore2.ui.element.chats.vertical.list.ChatListPagedViewHolder
import mobi.garlavel.explore2.ui.element.chats.vertical.list.PagedChatListItem
import mobi.garlavel.explore2.ui.element.comment.CommentListDelegateAdapter
import mobi.garlavel.explore2.ui.element.content.ContentDelegateAdapter
import mobi.garlavel.explore2.ui.element.content.PagedContentTailsItem
import mobi.garlavel.explore2.ui.element.content.navigator.ContentTailsNavigator
import mobi.garlavel.explore2.ui.element.content.paged.ContentTailsPagedViewHolder
import mobi.garlavel.explore2.ui.element.content.paged.PagedDataProvider
import mobi.garlavel.explore2.ui.element.tags.adapter.list.PagedTagListItem
import mobi.garlavel.explore2.ui.element.tags.adapter.list.TagListDelegateAdapter
import mobi.garlavel.explore2.ui.element.tags.adapter.list.TagListPagedViewHolder
import mobi.garlavel.explore2.ui.element.user.adapter.list.PagedUserListItem
import mobi.garlavel.explore2.ui.element.user.adapter.list.UserListDelegateAdapter
import mobi.garlavel.explore2.ui.element.user.adapter.list.UserListPagedViewHolder
import mobi.garlavel.explore2.ui.element.user.navigator.UserNavigator
import mobi.garlavel.explore2.ui.fragment.base.ExploreTwoPagedViewHolder
import mobi.garlavel.explore2.ui.fragment.base.ExploreTwoReportHelper
import mobi.garlavel.explore2.ui.fragment.element.itemdecoration.ExploreTwoLeftOrTopSpaceItemDecoration
import mobi.garlavel.explore2.ui.fragment.element.mapper.CalendarElementMapper
import mobi.garlavel.explore2.ui.fragment.element.mapper.CategoryElementMapper
import mobi.garlavel.explore2.ui.fragment.element.mapper.ChatElementMapper
import mobi.garlavel.explore2.ui.fragment.element.mapper.CommentElementMapper
import mobi.garlavel.explore2.ui.fragment.element.mapper.ContentElementMapper
import mobi.garlavel.explore2.ui.fragment.element.mapper.HorizontalChatElementMapper
import mobi.garlavel.explore2.ui.fragment.element.mapper.TagElementMapper
import mobi.garlavel.explore2.ui.fragment.element.mapper.UserElementMapper
import mobi.garlavel.explore2.ui.fragment.element.request.ExploreTwoRequester
import mobi.garlavel.explore2.ui.fragment.search.DividerNonLastItemDecoration
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoSearchTextGrabber
import mobi.garlavel.explore2.ui.fragment.search.validator.TabIdElementsValidator
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel
import mobi.garlavel.explore2.ui.player.ExploreSinglePlayerHolder
import mobi.garlavel.explore2.ui.player.diller.ActivePlayerDiller
import mobi.garlavel.explore2.validator.ExploreTwoElementsValidator
import mobi.garlavel.explore2.validator.ShareUrlElementsValidator
import mobi.garlavel.gallery.items.elements.users.UserAvatarLoader
import mobi.garlavel.main.NavigationControllerProxy

/**
 * Dependencies wrapped in Lazy are resolved through the getters below on each access, not at
 * construction.
 */
class ExploreTwoElementsPresenter(
    private val fragment: Fragment,
    private val tabsDataProviderLazy: Lazy<TabsDataProvider>,
    private val viewModelLazy: Lazy<ExploreTwoElementsViewModel>,
    private val searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
    private val reportHelper: ExploreTwoReportHelper,
    private val validator: ExploreTwoElementsValidator,
    private val requester: ExploreTwoRequester,
    private val playerHolder: ExploreSinglePlayerHolder,
    private val diller: ActivePlayerDiller,
    private val contentTailsNavigator: ContentTailsNavigator,
    private val userNavigator: UserNavigator,
    private val userAvatarLoader: UserAvatarLoader,
    private val tracker: InnerEventsTracker,
    private val textGrabber: ExploreTwoSearchTextGrabber,
    deeplinkNavigator: ExploreDeeplinkNavigator,
    private val navigationControllerProxy: NavigationControllerProxy,
    private val openChatInteraction: OpenChatInteraction,
    private val transformer: ContentListTransformer
) : DefaultViewPresenter<ExploreTwoElementsPresenter.ExploreTwoElementsViewHolder>() {

    /**
     * These getters call get() on every access, and a dagger Lazy returns the same instance after
     * the first call.
     */
    private val searchViewModel get() = searchViewModelLazy.get()
    private val tabsDataProvider
        get() = tabsDataProviderLazy.get()
    private val viewModel
        get() = viewModelLazy.get()

    /**
     * Both fields keep their defaults until attachInternal reads the arguments, so indexing tabs
     * with NO_POSITION before then would throw.
     */
    private var searchMode: Boolean = false
    private var tabPosition: Int = NO_POSITION

    /**
     * The adapter is built once per presenter and reused across view attachments, and dispose only
     * drops the list's reference to it, so its state survives a view being recreated.
     */
    private val adapter: CompositeAdapter = CompositeAdapter.Builder()
        .add(
            ContentDelegateAdapter(
                playerHolder,
                diller,
                contentTailsNavigator,
                tracker,
                deeplinkNavigator,
                searchViewModelLazy,
                viewModelLazy,
                textGrabber,
                transformer
            )
        )
        .add(
            UserListDelegateAdapter(
                deeplinkNavigator,
                textGrabber,
                userNavigator,
                tracker,
                userAvatarLoader
            )
        )
        .add(
            ChatListDelegateAdapter(
                navigationControllerProxy,
                deeplinkNavigator,
                textGrabber,
                openChatInteraction
            )
        )
        .add(
            HorizontalChatListDelegateAdapter(
                navigationControllerProxy,
                textGrabber,
                tracker,
                openChatInteraction
            )
        )
        .add(CalendarListDelegateAdapter(navigationControllerProxy, tracker))
        .add(
            TagListDelegateAdapter(
                deeplinkNavigator,
                navigationControllerProxy,
                textGrabber,
                searchViewModelLazy
            )
        )
        .add(CategoryListDelegateAdapter(navigationControllerProxy, tracker))
        .add(CommentListDelegateAdapter(deeplinkNavigator))
        .build()

    /**
     * The order matters: applyTabData uses the first mapper whose isResponsibleFor accepts a
     * compilation's type and layout, and it drops compilations that no mapper accepts.
     */
    private val elementMappers = listOf(
        ContentElementMapper(),
        UserElementMapper(),
        ChatElementMapper(),
        TagElementMapper(),
        CommentElementMapper(),
        HorizontalChatElementMapper(),
        CalendarElementMapper(),
        CategoryElementMapper()
    )

    /**
     * createPagedViewHolders fills this list on attach and detachInternal empties it, so data
     * applied while it is empty is rendered entirely through the adapter.
     */
    private val pagedViewHolders = mutableListOf<ExploreTwoPagedViewHolder<PagedDataProvider<*>, *>>()

    /**
     * The list is cleared first so a repeated attach does not add a second set of holders, and
     * every holder wraps the same root view.
     */
    private fun createPagedViewHolders() {
        pagedViewHolders.clear()
        // The tab id is passed as a Kotlin lazy, so it is read from tabsDataProvider on first use,
        // after tabPosition has been set, and is then fixed for that holder.
        pagedViewHolders.add(
            ContentTailsPagedViewHolder(
                viewHolder.view,
                playerHolder,
                diller,
                contentTailsNavigator,
                textGrabber,
                searchViewModelLazy,
                fragment,
                lazy { tabsDataProvider.tabs[tabPosition].id },
                viewModelLazy,
                transformer
            )
        )
        pagedViewHolders.add(
            UserListPagedViewHolder(
                viewHolder.view,
                textGrabber,
                fragment,
                lazy { tabsDataProvider.tabs[tabPosition].id },
                searchViewModelLazy,
                viewModelLazy,
                transformer,
                userNavigator,
                userAvatarLoader
            )
        )
        pagedViewHolders.add(
            ChatListPagedViewHolder(
                viewHolder.view,
                textGrabber,
                openChatInteraction,
                fragment,
                lazy { tabsDataProvider.tabs[tabPosition].id },
                searchViewModelLazy,
                viewModelLazy,
                transformer
            )
        )
        pagedViewHolders.add(
            TagListPagedViewHolder(
                viewHolder.view,
                textGrabber,
                tracker,
                navigationControllerProxy,
                fragment,
                lazy { tabsDataProvider.tabs[tabPosition].id },
                searchViewModelLazy,
                viewModelLazy,
                transformer
            )
        )
    }

    /**
     * In search mode the current search text is assigned to itself, and any new query depends on
     * the view model reacting to that assignment. Outside search mode the tab is fetched again.
     */
    private fun onRetryClicked() {
        if (searchMode) {
            searchViewModel.searchText = searchViewModel.searchText
        } else {
            requestData()
        }
    }

    /**
     * Fetches by the id of tabs[tabPosition]. When the result arrives, the callback switches the
     * report helper back to content and renders it.
     */
    private fun requestData() {
        val id = tabsDataProvider.tabs[tabPosition].id
        requester.performRequest(id, tabPosition) { tab ->
            reportHelper.showContent()
            applyTabData(tab)
        }
    }

    /**
     * A tab already cached in the view model wins. Only when none is cached is the provider's
     * active tab adopted, and only if its id equals this tab's id. With nothing available the view
     * is left as is and waits for onAppearedChange to fetch.
     */
    private fun restoreActiveTab() {
        if (viewModel.tab == null && isActiveTabSelected()) {
            viewModel.tab = tabsDataProvider.activeTab
        }
        viewModel.tab?.let { tabData ->
            reportHelper.showContent()
            applyTabData(tabData)
        }
    }

    /**
     * The first filter keeps compilations the validator accepts. The second drops any whose type
     * and layout no mapper handles, so the first() calls below cannot fail.
     */
    private fun applyTabData(tabData: ActiveTab) {
        val data = tabData.compilations
            // filter by compilation
            .filter { validator.validate(it) }
            // filter unknown types
            .filter { d -> elementMappers.any { it.isResponsibleFor(d.value.type, d.layout) } }

        val items = data.map {
            elementMappers.first { mapper ->
                mapper.isResponsibleFor(it.value.type, it.layout)
            }.mapToItem(it.value, it.layout)
        }

        // Paged items are the mapped items that some paged view holder claims.
        val pagedItems = items.filter { item ->
            pagedViewHolders.any { it.isResponsibleFor(item) }
        }

        // The tab is stored before rendering, so onAppearedChange sees cached compilations and
        // restoreActiveTab reuses them.
        viewModel.tab = tabData

        // For example, three items with one paged item go to the adapter as the two non-paged
        // items, and the paged one is not shown. Two items that are both paged bind only the first
        // item to its holder.
        when {
            items.isEmpty() -> reportHelper.showEmpty()
            pagedItems.isNotEmpty() && items.size == pagedItems.size -> {

                val item = pagedItems.first()
                val holder = pagedViewHolders.first { it.isResponsibleFor(item) }

                // The type check smart-casts the item so each call reaches the bind overload for
                // that paged type. Any other paged type fails with an error.
                when (item) {
                    is PagedUserListItem -> holder.bind(item)
                    is PagedChatListItem -> holder.bind(item)
                    is PagedTagListItem -> holder.bind(item)
                    is PagedContentTailsItem -> holder.bind(item)
                    else -> error("Paging not release for item ${item.id()}")
                }
            }
            else -> adapter.submitList(items - pagedItems)
        }
    }

    /**
     * The report helper is bound to the same view so it can switch between content, empty and
     * retry states.
     */
    private fun setupRecyclerView(viewHolder: ExploreTwoElementsViewHolder) {
        reportHelper.bind(viewHolder.view)

        viewHolder.exploreTwoRootList.apply {
            layoutManager = LinearLayoutManager(viewHolder.view.context)
            adapter = this@ExploreTwoElementsPresenter.adapter

            when {
                // In search mode only the first tab gets a divider between items, and the other
                // search tabs get no decoration.
                searchMode && tabPosition == 0 -> {
                    // divider decoration for the first tab in search mode
                    addItemDecoration(
                        DividerNonLastItemDecoration(context)
                    )
                }
                // Outside search mode each element gets the 24dp padding dimension as bottom
                // spacing.
                !searchMode -> {
                    // make divider space between elements
                    val spaceHeight = context
                        .resources
                        .getDimensionPixelSize(R.dimen.padding_24dp)
                    addItemDecoration(
                        ExploreTwoLeftOrTopSpaceItemDecoration(
                            bottom = spaceHeight
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns false when the provider has no active tab or its id differs from that of the tab at
     * tabPosition.
     */
    private fun isActiveTabSelected(): Boolean {
        val activeTab = tabsDataProvider.activeTab
        return activeTab != null && activeTab.id == tabsDataProvider.tabs[tabPosition].id
    }

    /**
     * The host reports visibility here. Showing passes requestData as the fetch action, along with
     * whether compilations are already cached, and hiding tells the requester the tab is hidden.
     */
    fun onAppearedChange(isDisplayed: Boolean) {
        if (isDisplayed) {
            // Compilations count as cached when the view model holds a tab.
            val isCompilationsCached = viewModel.tab?.compilations != null
            requester.onVisible({ requestData() }, isCompilationsCached)
        } else {
            requester.onHidden()
        }
    }

    /**
     * The paged holders must be created before restoreActiveTab, since applyTabData looks for
     * them. A missing position throws IllegalArgumentException, so no data is restored for that
     * tab.
     */
    override fun ExploreTwoElementsViewHolder.attachInternal(args: Bundle) {
        tabPosition = args.getInt("KEY_POSITION", NO_POSITION)
        searchMode = args.getBoolean("KEY_SEARCH_MODE", false)

        createPagedViewHolders()
        setupRecyclerView(this)
        requester.onAttach()

        // Search mode stops the share URL validation and adds a tab id validation for this
        // presenter's validator.
        if (searchMode) {
            validator.exclude(ShareUrlElementsValidator::class.java)
            validator.include(TabIdElementsValidator())
        }

        reportHelper.setRetryListener { onRetryClicked() }

        if (tabPosition == NO_POSITION) {
            throw IllegalArgumentException("Must be opened with valid tab position")
        }

        restoreActiveTab()
    }

    override fun createViewHolder(view: View): ExploreTwoElementsViewHolder = ExploreTwoElementsViewHolder(view)

    /**
     * Paged holders are unbound and dropped, and the requester is detached and then told the tab
     * is hidden, so no fetch outlives the view.
     */
    override fun ExploreTwoElementsViewHolder.detachInternal() {
        pagedViewHolders.forEach { it.unbind() }
        pagedViewHolders.clear()
        requester.onDetach()
        reportHelper.unbind()
        requester.onHidden()
    }

    /**
     * Scroll and other per-delegate state is saved and restored through the composite adapter,
     * which outlives the view.
     */
    fun onSaveInstanceState(outState: Bundle) = adapter.onSaveInstanceState(outState)

    fun onViewStateRestored(savedInstanceState: Bundle?) =
        adapter.restoreInstanceState(savedInstanceState)

    /**
     * Wraps the root view and binds the list lazily by id. dispose clears the list's adapter so
     * the RecyclerView no longer points to the shared adapter.
     */
    class ExploreTwoElementsViewHolder(override val view: View) : DisposableViewHolder {
        val exploreTwoRootList by bindView<RecyclerView>(R.id.exploreTwoRootList)

        override fun dispose() = with(exploreTwoRootList) {
            adapter = null
        }
    }

    private companion object {
        /**
         * Sentinel for a missing position argument, and attachInternal rejects it.
         */
        const val NO_POSITION = -1
    }
}
