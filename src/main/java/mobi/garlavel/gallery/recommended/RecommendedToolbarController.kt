/*
 * Wires the recommended, subscriptions and explore tabs of a toolbar to navigation. bind builds a
 * view holder over the toolbar and highlights the tab for the injected fragment. It also binds the
 * chat toolbar controller and subscribes to tab clicks, plus notification counters when fake
 * unread is on. Every subscription goes into one composite. unbind clears that composite, unbinds
 * chat and disposes the holder, so bind and unbind must alternate.
 */
package mobi.garlavel.gallery.recommended

import android.view.View
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.ChatToolbarController
import mobi.garlavel.gallery.unreadprogress.recommended.FakeUnreadCriterion
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController
import mobi.garlavel.orm.model.Counters
import mobi.garlavel.search.explore.ExploreMainPageCriterion

class RecommendedToolbarController @Inject constructor(
        private val fragment: Fragment,
        private val toolbarMenuInteractions: ToolbarMenuInteractions,
        private val innerEventsTracker: InnerEventsTracker,
        private val exploreMainPageCriterion: ExploreMainPageCriterion,
        private val fakeUnreadCriterion: FakeUnreadCriterion,
        private val notificationCounterManager: NotificationCounterManager,
        private val chatToolbarController: ChatToolbarController) : IFeaturedCollectiveTabsToolbarController {

    private var viewHolder: RecommendedToolbarViewHolder? = null
    /**
     * clear rather than dispose is used in unbind, so this composite can take new subscriptions on
     * a later bind.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun bind(toolbar: View) {
        viewHolder = RecommendedToolbarViewHolder(toolbar).apply {
            setActiveFragment(fragment)
            chatToolbarController.bind(toolbar)
            // GONE removes the explore tab from the layout entirely while the explore page
            // criterion is off.
            tvExploreToolbarButton.visibility = if (exploreMainPageCriterion.isExploreMainPageEnabled) View.VISIBLE else View.GONE

            // The badge is forced visible and fed live counts only under fake unread; otherwise
            // its visibility is left as the layout sets it.
            if (fakeUnreadCriterion.isFakeUnreadEnabled) {
                setCounterVisible(true)

                // Counts are observed on the main thread because they update views; an error is
                // soft-asserted and ends this stream.
                notificationCounterManager.getCountersObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            updateCounters(this, it)
                        }, {
                            handleCounterError(it)
                        }).addToDisposable(disposables)
            }

            // Each tap logs its menu item before navigating.
            recommendedClicks().subscribe { onRecommendedClicked() }.addToDisposable(disposables)
            subsClicks().subscribe { onSubscriptionsClicked() }.addToDisposable(disposables)
            exploreClicks().subscribe { onExploreClicked() }.addToDisposable(disposables)
        }
    }

    override fun unbind() {
        // Subscriptions are cleared before the holder is disposed, so no click or counter callback
        // reaches a released view.
        disposables.clear()
        chatToolbarController.unbind()
        viewHolder?.dispose()
        viewHolder = null
    }

    private fun updateCounters(viewHolder: RecommendedToolbarViewHolder, counters: Counters) {
        // Only the recommended count is shown; for example, 0 hides the badge.
        viewHolder.onCountersUpdate(counters.recommended)
    }

    private fun handleCounterError(exception: Throwable) {
        SoftAssert.fail(exception)
    }

    private fun onRecommendedClicked() {
        innerEventsTracker.trackMainMenuItemTapped(MainMenuItem.RECOMMENDED)
        toolbarMenuInteractions.navigateToRecommended()
    }

    private fun onSubscriptionsClicked() {
        innerEventsTracker.trackMainMenuItemTapped(MainMenuItem.SUBSCRIPTIONS)
        toolbarMenuInteractions.navigateToSubscriptions()
    }

    private fun onExploreClicked() {
        innerEventsTracker.trackMainMenuItemTapped(MainMenuItem.EXPLORE)
        toolbarMenuInteractions.navigateToExplore()
    }
}
