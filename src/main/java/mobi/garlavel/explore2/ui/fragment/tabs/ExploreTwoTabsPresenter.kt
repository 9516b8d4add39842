/*
 * Drives the explore tabs screen: attaching wires the report helper and error consumers and
 * installs a ViewPager2 adapter with a TabLayoutMediator, then either reapplies tabs cached in
 * ExploreTwoTabsViewModel or fetches them. Every result passes through applyTabs, which caches
 * tabs, feeds both the tab strategy and the pager adapter, and selects the active tab. The
 * fragment-taking attach must be used, because setupViewPager dereferences the fragment with !!.
 */
package mobi.garlavel.explore2.ui.fragment.tabs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.rx.exSubscribe
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.explore2.dto.Tabs
import mobi.garlavel.explore2.ui.fragment.tabs.viewmodel.ExploreTwoTabsViewModel
import mobi.garlavel.explore2.ui.fragment.tabs.viewpager.ExploreTwoStateAdapter
import mobi.garlavel.explore2.ui.fragment.tabs.viewpager.ExploreTwoTabConfigurationStrategy
import mobi.garlavel.explore2.ui.fragment.tabs.viewpager.pagechangelistener.UserPageSwipeListener
import mobi.garlavel.explore2.validator.ExploreTwoElementsValidator
import mobi.garlavel.helpers.ReportHelper
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class ExploreTwoTabsPresenter(
    private val reportHelper: ReportHelper,
    private val restErrorConsumer: RequestErrorConsumer,
    private val viewModelLazy: Lazy<ExploreTwoTabsViewModel>,
    private val validator: ExploreTwoElementsValidator,
    private val userPageSwipeListener: UserPageSwipeListener
) : DefaultViewPresenter<ExploreTwoTabsPresenter.ExploreTwoTabsViewHolder>() {

    private val tabConfigurationStrategy = ExploreTwoTabConfigurationStrategy()

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var fragment: Fragment? = null

    /**
     * The fragment is stored before super.attach so it is already set if the base attach runs
     * attachInternal, where setupViewPager needs it.
     */
    fun attach(fragment: Fragment, view: View, args: Bundle = Bundle.EMPTY) {
        this.fragment = fragment
        super.attach(view, args)
    }

    override fun detach() {
        super.detach()
        fragment = null
    }

    override fun ExploreTwoTabsViewHolder.attachInternal(args: Bundle) {
        bindReportHelper()
        bindErrorConsumers()
        setupViewPager(this)
        // applyTabs never caches an empty list, so an empty cache means nothing was applied yet
        // and a request is made; otherwise the cached tabs are reapplied with no request.
        if (tabsViewModel.tabs.isEmpty()) {
            loadTabs()
        } else {
            applyTabs(Tabs(tabsViewModel.tabs, tabsViewModel.activeTab))
        }
        exploreTwoViewPager.registerOnPageChangeCallback(userPageSwipeListener)
    }

    override fun createViewHolder(view: View): ExploreTwoTabsViewHolder = ExploreTwoTabsViewHolder(view)

    override fun ExploreTwoTabsViewHolder.detachInternal() {
        // Releases everything attachInternal registered, in the same groups: page callback,
        // mediator, report helper and all three error consumers.
        viewHolder.exploreTwoViewPager.unregisterOnPageChangeCallback(userPageSwipeListener)
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        reportHelper.unbind()
        restErrorConsumer.setNetErrorConsumer(null)
        restErrorConsumer.setRestErrorConsumer(null)
        restErrorConsumer.setGeneralErrorConsumer(null)
    }

    private fun bindErrorConsumers() {
        restErrorConsumer.setNetErrorConsumer(::onNetError)
        restErrorConsumer.setRestErrorConsumer(::onRestError)
        restErrorConsumer.setGeneralErrorConsumer(::onGeneralError)
    }

    /**
     * Runs the request on the io scheduler and handles results on the main thread. Failures are
     * handled in doOnError, so the subscriber's error callback only swallows them.
     */
    private fun loadTabs() {
        addDisposable(
            GarlaVelRestRequestRx
                .ExploreTwo.getTabs(36)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(::onTabsLoading)
                .doOnError(::onTabsLoadError)
                .exSubscribe(
                    ::onTabsLoaded,
                    ::ignoreError
                )
        )
    }

    private fun onTabsLoadError(throwable: Throwable) {
        restErrorConsumer.accept(throwable)
        reportHelper.showError()
    }

    private fun onTabsLoaded(tabsResponse: RestResponse<out Tabs>) {
        reportHelper.hideLoading()
        reportHelper.hideError()
        reportHelper.hideReport()
        val tabs = tabsResponse.data
        applyTabs(tabs)
    }

    /**
     * Also runs for each retry from onRetry, clearing any earlier error or report before the
     * loading indicator appears.
     */
    private fun onTabsLoading(disposable: Disposable) {
        reportHelper.hideError()
        reportHelper.hideReport()
        reportHelper.showLoading()
    }

    /**
     * An empty list shows the not-found report and leaves the view model's previous tabs
     * untouched. Only the cached active tab has its compilations filtered by the validator; the
     * strategy and adapter receive the unfiltered Tabs.
     */
    private fun applyTabs(tabs: Tabs) {
        if (tabs.tabs.isNotEmpty()) {
            tabsViewModel.tabs = ArrayList(tabs.tabs)
            tabsViewModel.activeTab = tabs.activeTab?.let { activeTabWithLog ->
                val validCompilations = activeTabWithLog.compilations.filter(validator::validate)
                activeTabWithLog.copy(compilations = validCompilations)
            }
            tabConfigurationStrategy.tabs = tabs.tabs
            pagerAdapter.tabs = tabs
            // Matches by id; with no active tab or no match the result is -1 and the pager stays
            // put. E.g. an active id equal to the third tab's id gives position 2, selected
            // without animation.
            val activeTabPosition = tabs.tabs.indexOfFirst { it.id == tabs.activeTab?.id }
            if (activeTabPosition != NO_POSITION) {
                viewHolder.exploreTwoViewPager.setCurrentItem(activeTabPosition, false)
            }

        } else {
            reportHelper.setReportText(R.string.feed_content_not_found_error)
            reportHelper.showReport()
        }
    }

    private fun bindReportHelper() {
        reportHelper.bind(viewHolder.view)
        reportHelper.setRetryListener(::onRetry)
    }

    private fun setupViewPager(viewHolder: ExploreTwoTabsViewHolder) {
        viewHolder.exploreTwoViewPager.apply {
            // Keeps up to 4 pages retained on each side of the visible one.
            offscreenPageLimit = 4
            val pagerAdapter = ExploreTwoStateAdapter(fragment!!)
            adapter = pagerAdapter
        }
        tabLayoutMediator = TabLayoutMediator(
            viewHolder.exploreTwoTabLayout,
            viewHolder.exploreTwoViewPager,
            tabConfigurationStrategy
        ).apply { attach() }
    }

    /**
     * Reads the adapter back from the pager, so the cast throws once dispose has set the adapter
     * to null.
     */
    private val pagerAdapter: ExploreTwoStateAdapter
        get() = viewHolder.exploreTwoViewPager.adapter as ExploreTwoStateAdapter

    private val tabsViewModel: ExploreTwoTabsViewModel
        get() = viewModelLazy.get()

    /**
     * Each error callback only sets the report text; the error view itself is shown by
     * onTabsLoadError.
     */
    private fun onNetError(error: NetError) {
        reportHelper.setReportText(R.string.feed_no_internet_error)
    }

    private fun onRestError(restError: FunCorpRestError) {
        reportHelper.setReportText(R.string.error_api_response_corrupted)
    }

    private fun onGeneralError(throwable: Throwable) {
        reportHelper.setReportText(R.string.general_error)
    }

    private fun ignoreError(t: Throwable) {
        /* ignored */
    }

    private fun onRetry() {
        loadTabs();
    }

    class ExploreTwoTabsViewHolder(
        override val view: View
    ) : DisposableViewHolder {

        val exploreTwoViewPager: ViewPager2 by bindView(R.id.exploreTwoViewPager)

        val exploreTwoTabLayout: TabLayout by bindView(R.id.exploreTwoTabLayout)

        override fun dispose() {
            exploreTwoViewPager.adapter = null
        }
    }

    companion object {
        const val NO_POSITION = -1
    }
}
