/*
 * Binds the featured and collective tabs to a toolbar for one fragment. bind builds a
 * FeaturedCollectiveTabsViewHolder over the toolbar, sets the active tab, the featured title and
 * the collective tab's visibility, binds the chat button, and subscribes to the unread counters
 * and the tab clicks. unbind undoes all of this, so the two calls are meant to alternate, with
 * each bind followed by an unbind. All subscriptions share one CompositeDisposable that lives as
 * long as the controller.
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
import mobi.garlavel.gallery.ChatToolbarController
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion
import mobi.garlavel.gallery_new.ab.HideUnreadsCriterion
import mobi.garlavel.interstitial.onbutton.main.OnButtonInsertRemoveItemStateController
import mobi.garlavel.main.experiments.FeaturedTitleProvider
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions

/**
 * The feed toolbar with the featured and collective tabs on top and the menu behind the menu
 * button: a tap on a tab opens its feed, the featured tab counts unread posts.
 */
class FeaturedCollectiveTopMenuToolbarController @Inject constructor(
    private val fragment: Fragment,
    private val notificationCounterManager: NotificationCounterManager,
    private val toolbarMenuInteractions: ToolbarMenuInteractions,
    private val hideCollectiveCriterion: HideCollectiveCriterion,
    private val onButtonInsertRemoveItemStateController: OnButtonInsertRemoveItemStateController,
    private val featuredTitleSource: FeaturedTitleProvider,
    private val tabsResourceProvider: Lazy<TabsResourceProvider>,
    private val chatToolbarController: ChatToolbarController,
    private val hideUnreadsCriterion: HideUnreadsCriterion
) : IFeaturedCollectiveTabsToolbarController {

    /**
     * Set by bind and null again after unbind.
     */
    private var viewHolder: FeaturedCollectiveTabsViewHolder? = null
    private val disposables = CompositeDisposable()

    override fun bind(toolbar: View) {
        // Inside apply every call goes to the new holder; the chat controller is bound to the same
        // toolbar view.
        viewHolder = FeaturedCollectiveTabsViewHolder(tabsResourceProvider, toolbar, hideUnreadsCriterion).apply {
            setActiveFragment(fragment)
            setFeaturedTitle(featuredTitleSource.mainMenuFeaturedTitle)
            setCollectiveVisible(!hideCollectiveCriterion.isCollectiveHidden)
            chatToolbarController.bind(toolbar)

            // Counters are observed on the main thread because onFeaturedCounterUpdate changes
            // views. An error goes to SoftAssert.fail and ends this subscription, so the counter
            // stops updating until the next bind.
            notificationCounterManager.getCountersObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onFeaturedCounterUpdate(it.featured) }, { SoftAssert.fail(it) })
                .addToDisposable(disposables)

            // A tab tap only navigates; nothing is tracked here.
            featuredClicks().subscribe { toolbarMenuInteractions.navigateToFeatured() }.addToDisposable(disposables)
            collectiveClicks().subscribe { toolbarMenuInteractions.navigateToCollective() }.addToDisposable(disposables)
        }
    }

    override fun unbind() {
        // Subscriptions are cleared before the holder is disposed, so no counter update or click
        // reaches a disposed holder.
        disposables.clear()
        chatToolbarController.unbind()
        viewHolder?.dispose()
        viewHolder = null
    }
}
