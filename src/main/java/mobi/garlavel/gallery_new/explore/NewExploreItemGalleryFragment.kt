/*
 * Base class for explore-item galleries. It reads typed params from the fragment arguments under
 * the key "ExploreItemParams", shows a back-arrow toolbar titled by the subclass's exploreTitle,
 * and paints the view black once it is created.
 */
package mobi.garlavel.gallery_new.explore

import android.graphics.Color
import android.os.Bundle
import android.view.View
import mobi.garlavel.R
import mobi.garlavel.gallery.explore.ExploreItemParams
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.util.kotlin.fragmentArgument

abstract class NewExploreItemGalleryFragment<T : ExploreItemParams> : NewGalleryFragment() {

    /**
     * Backed by the fragment's arguments under this key, so subclasses can read it but cannot
     * reassign it.
     */
    protected var exploreItemParams: T by fragmentArgument("ExploreItemParams")
        private set

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .showTitle(true)
            .title(exploreTitle)
            .navIconRes(R.drawable.arrow_back)
            .customLayoutRes(null)
            .state(ToolbarState.BACK)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().setBackgroundColor(Color.BLACK)
    }

    /**
     * Read when the toolbar decoration is built.
     */
    protected abstract val exploreTitle: String
}
