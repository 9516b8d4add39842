/*
 * Drives a search screen that shows search results as tabs in a ViewPager2 linked to a TabLayout,
 * or a recent-searches fragment while the query is empty. Text from the search view model is
 * relayed through a subject. A subscription to that subject, started on demand, switches to a REST
 * search and hands the returned tabs to applyTabs. applyTabs stores the tabs in the tabs view
 * model, the adapter and the tab strategy, and stops the search. Stored tabs are re-applied on the
 * next attach. attach(fragment, view, args) must come first, because building the pager needs the
 * fragment.
 */
package mobi.garlavel.explore2.ui.fragment.search

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.explore2.dto.Tabs
import mobi.garlavel.explore2.navigator.deeplink.ExploreDeeplinkNavigator
import mobi.garlavel.explore2.navigator.deeplink.local.ExploreTwoSearchTabChangeNavigation
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoRecentFragment
import mobi.garlavel.explore2.ui.fragment.search.validator.NotPagedElementsLayoutValidator
import mobi.garlavel.explore2.ui.fragment.search.validator.TabIdElementsValidator
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchTabsViewModel
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel
import mobi.garlavel.explore2.ui.fragment.tabs.viewpager.ExploreTwoStateAdapter
import mobi.garlavel.explore2.ui.fragment.tabs.viewpager.ExploreTwoTabConfigurationStrategy
import mobi.garlavel.explore2.validator.ExploreTwoElementsValidator
import mobi.garlavel.explore2.validator.ShareUrlElementsValidator
import mobi.garlavel.helpers.ReportHelper
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * Both view models are wrapped in Lazy and resolved through getters on every access, not at
 * construction.
 */
class ExploreTwoSearchTabsPresenter(
    @Named("CHILD_FRAGMENT_MANAGER") private val fragmentManager: FragmentManager,
    private val reportHelper: ReportHelper,
    private val restErrorConsumer: RequestErrorConsumer,
    private val tabsViewModelLazy: Lazy<ExploreTwoSearchTabsViewModel>,
    private val validator: ExploreTwoElementsValidator,
    private val searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
    private val deeplinkNavigator: ExploreDeeplinkNavigator
) : DefaultViewPresenter<ExploreTwoSearchTabsPresenter.ExploreTwoSearchTabsViewHolder>() {

    /**
     * Reconfigures the injected validator in place: ShareUrlElementsValidator is dropped, and
     * tab-id and not-paged layout checks are added. applyTabs then uses it to filter the active
     * tab's compilations.
     */
    init {
        validator.exclude(ShareUrlElementsValidator::class.java)
        validator.include(TabIdElementsValidator())
        validator.include(NotPagedElementsLayoutValidator())
    }

    /**
     * Receives the tab list in applyTabs; the TabLayoutMediator built in setupViewPager uses it to
     * configure each tab.
     */
    private val tabConfigurationStrategy: ExploreTwoTabConfigurationStrategy = ExploreTwoTabConfigurationStrategy()
    /**
     * Only valid between setupViewPager and detachInternal, which sets the adapter to null and
     * would make this cast throw.
     */
    private val tabsAdapter: ExploreTwoStateAdapter
        get() = viewHolder.exploreTwoSearchViewPager.adapter as ExploreTwoStateAdapter

    private val searchViewModel: ExploreTwoSearchViewModel
        get() = searchViewModelLazy.get()
    private val tabsViewModel: ExploreTwoSearchTabsViewModel
        get() = tabsViewModelLazy.get()

    /**
     * Null means no search is running; subscribeToSearch uses a non-null value as its guard
     * against subscribing twice.
     */
    private var searchSubscription: Disposable? = null
    /**
     * Lets the search pipeline be disposed and rebuilt without resubscribing to the view model
     * stream; texts emitted while no search subscription exists are lost, since a PublishSubject
     * does not replay.
     */
    private val searchTextSubject = PublishSubject.create<String>()

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var fragment: Fragment? = null

    private fun resetReportState() {
        reportHelper.hideLoading()
        reportHelper.hideError()
        reportHelper.hideReport()
    }

    /**
     * Use this overload rather than the inherited attach, because setupViewPager dereferences
     * fragment with !!.
     */
    fun attach(fragment: Fragment, view: View, args: Bundle = Bundle.EMPTY) {
        this.fragment = fragment
        attach(view, args)
    }

    override fun detach() {
        super.detach()
        fragment = null
    }

    override fun createViewHolder(view: View): ExploreTwoSearchTabsViewHolder {
        return ExploreTwoSearchTabsViewHolder(view)
    }

    override fun ExploreTwoSearchTabsViewHolder.attachInternal(args: Bundle) {
        reportHelper.bind(viewHolder.view)
        // Retry is done by reassigning the current text to the view model, not by calling the
        // search directly.
        reportHelper.setRetryListener {
            searchViewModel.searchText = searchViewModel.searchText
        }

        bindErrorConsumers()
        setupViewPager()
        // The pager stays hidden until applyTabs receives a non-empty list; tabs already in the
        // view model are restored without a new request.
        viewHolder.exploreTwoSearchViewPager.visibility = View.GONE
        if (tabsViewModel.tabs.isNotEmpty()) {
            applyTabs(Tabs(tabsViewModel.tabs, tabsViewModel.activeTab))
        }
        // subscribe(Observer) returns no Disposable, so doOnSubscribe captures it for
        // addDisposable.
        searchViewModel.searchTextChanges.doOnSubscribe {
            addDisposable(it)
        }.subscribe(searchTextSubject)

        // An empty query resets everything: it clears the stored tabs, builds a fresh adapter,
        // restarts the search pipeline, clears reports and shows the recent fragment.
        addDisposable(searchViewModel.searchTextChanges
            .filter { it.isEmpty() }
            .subscribe {
                tabsViewModel.tabs = arrayListOf()
                tabsViewModel.activeTab = null
                setupViewPager()
                // Dispose must come first, otherwise subscribeToSearch sees a non-null
                // subscription and returns early.
                disposeSearch()
                subscribeToSearch()
                resetReportState()

                showRecent()
            })

        addDisposable(deeplinkNavigator.localNavigationActions
            .subscribe { localNavigation ->
                if (localNavigation is ExploreTwoSearchTabChangeNavigation) {
                    swipeToTab(this, localNavigation.tabId)
                }
            })
    }

    /**
     * The mediator is detached before the adapter is cleared; error consumers are nulled so they
     * stop calling into this presenter's reportHelper.
     */
    override fun ExploreTwoSearchTabsViewHolder.detachInternal() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        viewHolder.exploreTwoSearchViewPager.adapter = null
        reportHelper.unbind()
        restErrorConsumer.setNetErrorConsumer(null)
        restErrorConsumer.setRestErrorConsumer(null)
        restErrorConsumer.setGeneralErrorConsumer(null)
    }

    /**
     * Searching runs only while the screen is visible, not hidden, and has no tabs. For example,
     * visible=true, hidden=false with three loaded tabs disposes the search, so the shown results
     * are kept.
     */
    fun onAppearedChanged(visible: Boolean, hidden: Boolean) {
        if (visible && !hidden && tabsViewModel.tabs.isEmpty()) {
            reportHelper.hideReport()
            reportHelper.hideError()
            subscribeToSearch()
        } else {
            disposeSearch()
        }
    }

    /**
     * Tab ids are matched to positions: with ids [3, 7, 9] and tabId 7 the pager moves to position
     * 1, with smooth scrolling. An unknown id or an empty list only soft-fails.
     */
    private fun swipeToTab(holder: ExploreTwoSearchTabsViewHolder, tabId: Int) {
        if (tabsViewModel.tabs.isEmpty()) {
            SoftAssert.fail("Attempt to swipe to tab with empty tabs")
            return
        }

        val position = tabsViewModel.tabs.indexOfFirst { it.id == tabId }
        if (position > -1) {
            holder.exploreTwoSearchViewPager.setCurrentItem(position)
        } else {
            SoftAssert.fail("Can't find tab with id $tabId in ${tabsViewModel.tabs.map { it.id }}")
        }
    }

    /**
     * An empty result leaves the pager hidden and shows the not-found report. The search is
     * disposed in both branches, so further text is ignored until it is restarted by empty text or
     * by onAppearedChanged.
     */
    private fun applyTabs(tabs: Tabs) {
        if (tabs.tabs.isNotEmpty()) {
            viewHolder.exploreTwoSearchViewPager.visibility = View.VISIBLE
            tabsViewModel.tabs = ArrayList(tabs.tabs)
            // Only the active tab is filtered: if 2 of its 5 compilations fail validation, a copy
            // with 3 is stored, while the tab list is stored unfiltered.
            tabsViewModel.activeTab = tabs.activeTab?.copy(compilations = tabs.activeTab.compilations.mapNotNull {
                if (validator.validate(it)) {
                    it
                } else {
                    null
                }
            })
            tabConfigurationStrategy.tabs = tabs.tabs
            tabsAdapter.tabs = tabs
            // A null active tab, or one missing from the list, gives -1 and leaves the current
            // page unchanged; otherwise the page is selected without animation.
            val selectedTabPosition = tabs.tabs.indexOfFirst { it.id == tabs.activeTab?.id }
            if (selectedTabPosition != -1) {
                viewHolder.exploreTwoSearchViewPager.setCurrentItem(selectedTabPosition, false)
            }
        } else {
            reportHelper.setReportText(R.string.feed_content_not_found_error)
            reportHelper.showReport()
        }
        disposeSearch()
    }

    private fun ExploreTwoSearchTabsViewHolder.setupViewPager() {
        // Keeps up to MAX_TABS_COUNT pages alive on each side of the current one. A new adapter is
        // created on every call, so pages from previous results are not reused.
        exploreTwoSearchViewPager.offscreenPageLimit = MAX_TABS_COUNT
        tabLayoutMediator?.detach()
        exploreTwoSearchViewPager.adapter =
            ExploreTwoStateAdapter(fragment!!, true)
        val mediatorInstance = TabLayoutMediator(
            exploreTwoSearchTabLayout,
            exploreTwoSearchViewPager,
            tabConfigurationStrategy
        )
        mediatorInstance.attach()
        tabLayoutMediator = mediatorInstance
    }

    /**
     * switchMap drops an in-flight request when newer text arrives. The request runs on the io
     * scheduler and results arrive on the main thread. retry() resubscribes to the subject without
     * limit after each error, so later texts are still searched; the failing text itself is not
     * replayed.
     */
    private fun subscribeToSearch() {
        if (searchSubscription != null) {
            return
        }

        searchSubscription = searchTextSubject
            .filter { it.isNotEmpty() }
            .doOnNext {
                reportHelper.hideError()
                reportHelper.hideReport()
                reportHelper.showLoading()
                viewHolder.exploreTwoSearchViewPager.visibility = View.GONE
                removeRecentFragment()
            }
            .switchMap {
                // LIMIT (36) is passed along with the query to the search request.
                GarlaVelRestRequestRx.ExploreTwo.performAllSearch(it, LIMIT)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .doOnError {
                restErrorConsumer.accept(it)
                reportHelper.showError()
            }
            .retry()
            .exSubscribe(
                {
                    resetReportState()
                    applyTabs(it.data)
                },
                {
                    // errors are already reported in doOnError before retrying
                }
            )
    }

    /**
     * Any existing recent fragment is removed first, so at most one with TAG_RECENT is present.
     * commitNow makes the change visible to findFragmentByTag at once.
     */
    private fun showRecent() {
        removeRecentFragment()

        viewHolder.exploreTwoRecentContainer.visibility = View.VISIBLE

        fragmentManager.beginTransaction()
            .apply {
                add(R.id.exploreTwoRecentContainer, ExploreTwoRecentFragment(), TAG_RECENT)
                commitNow()
            }
    }

    /**
     * Does nothing when no recent fragment is attached; the container's visibility is then left as
     * it is.
     */
    private fun removeRecentFragment() {
        if (fragmentManager.findFragmentByTag(TAG_RECENT) == null) {
            return
        }

        viewHolder.exploreTwoRecentContainer.visibility = View.GONE

        fragmentManager.beginTransaction()
            .apply {
                fragmentManager.findFragmentByTag(TAG_RECENT)?.let { remove(it) }
                commitNow()
            }
    }

    /**
     * Each error type only sets the report text; doOnError in subscribeToSearch passes the error
     * to restErrorConsumer and then shows the error.
     */
    private fun bindErrorConsumers() {
        restErrorConsumer.setNetErrorConsumer {
            reportHelper.setReportText(R.string.feed_no_internet_error)
        }
        restErrorConsumer.setRestErrorConsumer {
            reportHelper.setReportText(R.string.error_api_response_corrupted)
        }
        restErrorConsumer.setGeneralErrorConsumer {
            reportHelper.setReportText(R.string.general_error)
        }
    }

    private fun disposeSearch() {
        // The field is reset to null so that the guard in subscribeToSearch allows a new
        // subscription.
        searchSubscription?.safeDispose()
        searchSubscription = null
    }

    /**
     * Delegates view and dispose to DefaultDisposableViewHolder; the three views are bound through
     * bindView by their ids.
     */
    class ExploreTwoSearchTabsViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)
        val exploreTwoSearchViewPager: ViewPager2 by bindView(R.id.exploreTwoSearchViewPager)
        val exploreTwoSearchTabLayout: TabLayout by bindView(R.id.exploreTwoSearchTabLayout)
        val exploreTwoRecentContainer: FrameLayout by bindView(R.id.exploreTwoRecentContainer)

        override fun dispose() {
            disposableHolder.dispose()
        }

        override val view: View
            get() = disposableHolder.view
    }

    private companion object {
        private const val TAG_RECENT = "TAG_RECENT"
        private const val LIMIT = 36
        private const val MAX_TABS_COUNT = 4
    }
}
