package mobi.garlavel.main.menu.regular

import android.os.Bundle
import android.view.View

import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.MenuState
import mobi.garlavel.main.toolbar.ToolbarController
import mobi.garlavel.main.toolbar.ToolbarViewFlipperHelper
import mobi.garlavel.orm.model.Counters

/**
 * The main menu's views: the menu items with their counters, the next issue timer and the main
 * screen's toolbar title, which flips between the section title and a secondary one.
 */
interface MenuViewHolder {
    fun bind(rootView: View, savedInstanceState: Bundle?)

    fun destroy()

    fun onSaveInstanceState(outState: Bundle)

    fun getMenuState(): MenuState

    fun showMenu()

    fun tryToHideMenu()

    fun hasCurrentItem(): Boolean

    fun selectItem(menuItem: MainMenuItem)

    fun updateCounters(counters: Counters)

    /**
     * @param nextIssueTime the time of the next featured issue, ms
     */
    fun setNextIssueTime(nextIssueTime: Long)

    fun onToolbarControllerCreated(toolbarController: ToolbarController)

    fun onToolbarControllerDetached()

    fun setCustomToolbarFlipperHelper(helper: ToolbarViewFlipperHelper)

    fun setSecondaryTitle(secondaryTitle: String?)

    fun setToolbarAlpha(alpha: Float)

    fun showTitleIcons(show: Boolean)

    fun twistToMainTitle()

    fun twistToSecondaryTitle()
}
