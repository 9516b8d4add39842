/*
 * Decides whether the gallery should return to the root menu item and performs that return, driven
 * by a boolean intent extra. isNeedRestart holds only while the root item is current and the extra
 * is set; openRootMainMenuItem switches menu state and navigation to the root item;
 * removeRestartFlag deletes the extra, so later checks return false.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.cache.CurrentMenuItemProvider
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.MenuActionsDirector
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.menu.regular.MenuViewHolder

/**
 * Class for restart gallery after backpressure
 */
@ActivityScope
class RestartGalleryController @Inject constructor(
    private val activity: FragmentActivity,
    private val rootNavigationController: RootNavigationController,
    private val rootMenuItemProvider: RootMenuItemProvider,
    private val menuActionsDirector: MenuActionsDirector,
    private val menuViewHolder: MenuViewHolder,
    private val currentMenuItemProvider: CurrentMenuItemProvider
) {
    /**
     * Passes the same item to the actions director, the menu view and the current-item provider,
     * so all three agree on the selection.
     */
    private fun selectMainMenuItem(item: MainMenuItem) {
        menuActionsDirector.onMenuItemSelected(item)
        menuViewHolder.selectItem(item)
        currentMenuItemProvider.setCurrentMenuItem(item)
    }

    fun isNeedRestart(): Boolean {
        // A non-root current item gives false whatever the extra says, because the item check runs
        // first.
        if (currentMenuItemProvider.currentMenuItem != rootMenuItemProvider.provideRootMainMenuItem()) return false
        return activity.intent.getBooleanExtra("intent.restart.after.backpressure", false)
    }

    fun openRootMainMenuItem() {
        menuViewHolder.tryToHideMenu()
        selectMainMenuItem(rootMenuItemProvider.provideRootMainMenuItem())
        // Starts navigation at the root item only after the menu state is updated, with null as
        // the second argument.
        rootNavigationController.newRoot(rootMenuItemProvider.provideRootMainMenuItem(), null)
    }

    fun removeRestartFlag() {
        activity.intent.removeExtra("intent.restart.after.backpressure")
    }
}
