package mobi.garlavel.main.toolbar

import androidx.appcompat.app.AppCompatActivity
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.regular.MenuController
import mobi.garlavel.studio.OpenStudioInteractor
import mobi.garlavel.studio.StudioAnalyticsManager

/**
 * What the buttons of the feed toolbars do: open a menu item, or the studio to add a meme.
 */
@ActivityScope
class ToolbarMenuInteractions @Inject constructor(
    private val activity: AppCompatActivity,
    private val innerEventsTracker: InnerEventsTracker,
    private val menuController: MenuController,
    private val studioAnalyticsManager: StudioAnalyticsManager,
    private val openStudioInteractor: Lazy<OpenStudioInteractor>
) {

    fun navigateToFeatured() {
        menuController.open(MainMenuItem.FEATURED)
    }

    fun navigateToCollective() {
        menuController.open(MainMenuItem.COLLECTIVE)
    }

    fun navigateToChat() {
        menuController.open(MainMenuItem.CHAT)
    }

    fun navigateToRecommended() {
        menuController.open(MainMenuItem.RECOMMENDED)
    }

    fun navigateToSubscriptions() {
        menuController.open(MainMenuItem.SUBSCRIPTIONS)
    }

    fun navigateToExplore() {
        menuController.open(MainMenuItem.EXPLORE)
    }

    /**
     * @param source the screen part the add-meme tap came from, for the analytics
     */
    fun navigateToStudio(source: String) {
        studioAnalyticsManager.trackAddMemeTapped(source)
        openStudioInteractor.get().checkRestrictionsAndOpenStudioIfPossible(activity.supportFragmentManager)
    }
}
