package mobi.garlavel.main.menu

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.InnerEventsParams
import mobi.garlavel.studio.StudioAnalyticsManager

/**
 * Reports what the user does with the main menu: opening and closing it, the items tapped and the
 * add-meme button.
 */
class StatsMenuActionListener @Inject constructor(
    private val analytic: InnerAnalytic,
    private val studioAnalyticsManager: StudioAnalyticsManager
) : MenuActionsDirector.MenuActionListener {

    override fun addMeme() {
        studioAnalyticsManager.trackAddMemeTapped(InnerEventsParams.AddMemeSource.MENU)
    }

    override fun hideMenu() {
    }

    override fun menuBack() {
    }

    override fun onMenuHidden() {
        analytic.innerEvents().trackMenuClosed()
    }

    override fun onMenuItemClick(item: MainMenuItem) {
        analytic.innerEvents().trackMainMenuItemTapped(item)
    }

    override fun onMenuItemSelected(item: MainMenuItem) {
    }

    override fun onMenuShown() {
    }

    override fun showMenu() {
        analytic.innerEvents().trackMenuTapped()
    }
}
