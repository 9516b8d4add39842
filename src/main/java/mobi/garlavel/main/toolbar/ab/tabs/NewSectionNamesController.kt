/*
 * Binds section-name tabs for featured, collective and subscriptions to a toolbar for one
 * fragment. bind builds a NewSectionNamesViewHolder, sets the active tab, the featured title and
 * the collective tab's visibility, binds the chat button, then routes the unread counters to the
 * featured counter and each tab's clicks into onTabClicked. onTabClicked tracks the tapped item
 * and then opens it through ToolbarMenuInteractions. unbind clears the subscriptions and releases
 * the holder, so each bind must be matched by an unbind before the next.
 */
package mobi.garlavel.main.toolbar.ab.tabs

import android.view.View
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.utils.addToDisposable
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.ChatToolbarController
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion
import mobi.garlavel.gallery_new.ab.HideUnreadsCriterion
import mobi.garlavel.interstitial.onbutton.main.OnButtonInsertRemoveItemStateController
import mobi.garlavel.main.experiments.FeaturedTitleProvider
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions

/**
 * The feed toolbar with the section names (featured, collective, subscriptions) as tabs: a tap on
 * a tab opens its feed, the featured tab counts unread posts, the chat button sits beside them.
 */
class NewSectionNamesController @Inject constructor(
    private val fragment: Fragment,
    private val notificationCounterManager: NotificationCounterManager,
    private val toolbarMenuInteractions: ToolbarMenuInteractions,
    private val innerEventsTracker: InnerEventsTracker,
    private val hideCollectiveCriterion: HideCollectiveCriterion,
    private val tabsResourceProvider: Lazy<TabsResourceProvider>,
    private val featuredTitleSource: FeaturedTitleProvider,
    private val onButtonInsertRemoveItemStateController: OnButtonInsertRemoveItemStateController,
    private val chatToolbarController: ChatToolbarController,
    private val hideUnreadsCriterion: HideUnreadsCriterion
) : IFeaturedCollectiveTabsToolbarController {

    /**
     * Present only between bind and unbind.
     */
    private var viewHolder: NewSectionNamesViewHolder? = null
    private val disposables = CompositeDisposable()

    override fun bind(toolbar: View) {
        // The chat controller is bound to the same toolbar view as the tabs.
        viewHolder = NewSectionNamesViewHolder(tabsResourceProvider, toolbar, hideUnreadsCriterion).apply {
            setActiveFragment(fragment)
            setFeaturedTitle(featuredTitleSource.mainMenuFeaturedTitle)
            setCollectiveVisible(!hideCollectiveCriterion.isCollectiveHidden)
            chatToolbarController.bind(toolbar)

            // Observed on the main thread because the counter is a view. An error is reported
            // through SoftAssert and ends the subscription until the next bind.
            notificationCounterManager.getCountersObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onFeaturedCounterUpdate(it.featured) }, { SoftAssert.fail(it) })
                .addToDisposable(disposables)

            // Each tab passes its own menu item to one shared handler, so tracking and navigation
            // stay in one place.
            featuredClicks().subscribe { onTabClicked(MainMenuItem.FEATURED) }.addToDisposable(disposables)
            collectiveClicks().subscribe { onTabClicked(MainMenuItem.COLLECTIVE) }.addToDisposable(disposables)
            // The subscriptions tab goes through the same handler.
            subsClicks().subscribe { onTabClicked(MainMenuItem.SUBSCRIPTIONS) }.addToDisposable(disposables)
        }
    }

    override fun unbind() {
        // clear() keeps the composite usable for the next bind.
        disposables.clear()
        // Chat is unbound after the subscriptions are cleared and before the holder is disposed,
        // the reverse of its place in bind.
        chatToolbarController.unbind()
        viewHolder?.dispose()
        viewHolder = null
    }

    private fun onTabClicked(item: MainMenuItem) {
        // Tracking comes before navigation, so every tap is recorded.
        innerEventsTracker.trackMainMenuItemTapped(item)
        // Only FEATURED, COLLECTIVE and SUBSCRIPTIONS reach this point, so the else branch covers
        // subscriptions; any other item passed here would also open subscriptions.
        when (item) {
            MainMenuItem.FEATURED -> toolbarMenuInteractions.navigateToFeatured()
            MainMenuItem.COLLECTIVE -> toolbarMenuInteractions.navigateToCollective()
            else -> toolbarMenuInteractions.navigateToSubscriptions()
        }
    }
}
