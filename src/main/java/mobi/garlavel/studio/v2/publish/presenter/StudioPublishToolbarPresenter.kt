/*
 * Wires the toolbar's back arrow: when the studioCriterion flag is on, the arrow is hidden and
 * gets no click handler; otherwise it is shown and each click calls studioBackInteractions.back().
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions

class StudioPublishToolbarPresenter @Inject constructor(
    private val studioBackInteractions: StudioBackInteractions,
    private val studioCriterion: StudioCriterion
) : SimpleViewPresenter() {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // Looked up on the holder's view and typed as nullable, so a layout without ivBack is
        // skipped instead of failing.
        val ivBack: ImageView? = requireViewHolder().view.findViewById(R.id.ivBack)
        ivBack?.let {
            if (studioCriterion.isBanubaStudioEnabled) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                // The click subscription is registered with addDisposable like the other
                // presenters' subscriptions.
                addDisposable(it.clicks().subscribe { studioBackInteractions.back() })
            }
        }
    }
}
