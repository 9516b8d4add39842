/*
 * Binds the sliding panel and the content stub of a bottom sheet view, and reports the panel
 * reaching COLLAPSED through the slidingCollapsed callback. The listener is registered on
 * construction and removed only in dispose, so callbacks continue until dispose is called.
 */
package mobi.garlavel.fragment.bottomsheet

import android.view.View
import android.view.ViewStub
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class BaseBottomSheetViewHolder(view: View) : DisposableViewHolder {

    var slidingCollapsed: (() -> Unit)? = null

    private val defaultHolder = DefaultDisposableViewHolder(view)

    val slidingLayout by bindView<SlidingUpPanelLayout>(R.id.slidingLayout)
    val baseBottomSheetContent by bindView<ViewStub>(R.id.baseBottomSheetContent)

    private val panelSlideListener = object : SlidingUpPanelLayout.PanelSlideListener {
        override fun onPanelSlide(panel: View?, slideOffset: Float) {
        }

        override fun onPanelStateChanged(
            panel: View?,
            previousState: SlidingUpPanelLayout.PanelState?,
            newState: SlidingUpPanelLayout.PanelState?,
        ) {
            // Slide offsets and every other state, such as EXPANDED or DRAGGING, are ignored.
            if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                slidingCollapsed?.invoke()
            }
        }
    }

    /**
     * This block has to stay below panelSlideListener, since property initialisers run in order;
     * moved above it, it would register a null listener.
     */
    init {
        slidingLayout.addPanelSlideListener(panelSlideListener)
    }

    override fun dispose() {
        slidingLayout.removePanelSlideListener(panelSlideListener)
    }

    override val view: View
        get() = defaultHolder.view
}
