package mobi.garlavel.main.toolbar.ab.badge.impl

import android.view.View

import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController

/**
 * The badge is off for this screen: the toolbar is left as it is.
 */
class FakeMenuBadgeToolbarController : MenuBadgeToolbarController {

    override fun bind(toolbar: View) {
        // do nothing
    }

    override fun unbind() {
        // do nothing
    }
}
