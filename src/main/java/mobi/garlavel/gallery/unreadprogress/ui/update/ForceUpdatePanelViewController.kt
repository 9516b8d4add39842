/*
 * Swaps the unread-progress bar slot for a force-update panel. attach inflates the panel layout
 * into the view stub it finds in the given view, gives the panel a CoordinatorLayout behavior, and
 * makes a tap open the update URL taken from the app features helper. detach undoes attach: it
 * cancels any running animation, clears the click listener and drops the holder. Counter updates
 * are ignored.
 */
package mobi.garlavel.gallery.unreadprogress.ui.update

import android.view.View
import android.view.ViewStub
import androidx.coordinatorlayout.widget.CoordinatorLayout
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.forceupdate.ForceUpdateNavigator
import mobi.garlavel.gallery.unreadprogress.UnreadProgressBehavior
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController
import mobi.garlavel.orm.model.Counters
import mobi.garlavel.util.AnimationUtils

class ForceUpdatePanelViewController(
        private val navigator: ForceUpdateNavigator,
        private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
) : IUnreadProgressBarViewController {

    private var panelHolder: PanelViewHolder? = null

    override fun attach(view: View) {
        panelHolder = PanelViewHolder(view)
        panelHolder?.inflatedView?.setOnClickListener(::onPanelClick)
    }

    override fun detach() {
        panelHolder?.inflatedView?.animate()?.let(AnimationUtils::cancel)
        panelHolder?.inflatedView?.setOnClickListener(null)
        panelHolder?.dispose()
        panelHolder = null
    }

    /**
     * Yields 0 both when detached and when the panel is not VISIBLE, for example GONE, so a hidden
     * panel takes no space.
     */
    override fun getUnreadsViewHolderHeight(): Int = panelHolder?.inflatedView
            ?.let { view ->
                if (view.visibility == View.VISIBLE) view.height else 0
            } ?: 0

    override fun onCountersUpdated(countersData: Counters) {
    }

    private fun onPanelClick(view: View) {
        navigator.navigateTo(appFeaturesHelper.forceUpdateParams.url)
    }

    private class PanelViewHolder(override val view: View) : DisposableViewHolder {
        private val viewStub: ViewStub by bindView(R.id.unreadProgressViewStub)
        var inflatedView: View? = null

        init {
            // The layout has to be set before inflate(). Inflating replaces the stub in its
            // parent, so each attach needs a view whose stub is still uninflated.
            viewStub.layoutResource = R.layout.force_update_panel_layout
            inflatedView = viewStub.inflate()
            // The cast assumes the panel's parent is a CoordinatorLayout; other layout params
            // would throw ClassCastException.
            inflatedView?.let {
                (it.layoutParams as CoordinatorLayout.LayoutParams).behavior = UnreadProgressBehavior()
            }
        }

        override fun dispose() {
            // Only drops the reference; the inflated panel stays in the hierarchy.
            inflatedView = null
        }
    }
}
