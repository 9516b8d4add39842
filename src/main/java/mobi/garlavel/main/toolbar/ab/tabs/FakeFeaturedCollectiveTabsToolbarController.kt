package mobi.garlavel.main.toolbar.ab.tabs

import android.view.View

/**
 * The toolbar extension of a screen that shows no feed tabs: binds nothing.
 */
class FakeFeaturedCollectiveTabsToolbarController : IFeaturedCollectiveTabsToolbarController {

    override fun bind(toolbar: View) {
    }

    override fun unbind() {
    }
}
