/*
 * Binds the boost dialog's views and connects them to callbacks supplied by the caller.
 * setupSlidingPanel registers a panel listener and expands the panel. Whenever the panel later
 * reaches COLLAPSED, whether dragged there or set by collapsePanel, the listener runs the dismiss
 * callback. setLoadingMode swaps the button for the loader and locks dragging, and the caller
 * reads isLoadingState and isCancellable to decide whether back may close the dialog. unbind drops
 * the listener and all handlers, and dispose releases the underlying holder.
 */
package mobi.garlavel.inapp

import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

/**
 * The views of the boost dialog: a sliding panel with the boost button, the loader shown while the
 * purchase runs, and the thank-you animation. Collapsing the panel closes the dialog.
 */
class BoostContentViewHolder(view: View) : DisposableViewHolder {

    /**
     * The root view and disposal are delegated to this holder.
     */
    private val defaultHolder = DefaultDisposableViewHolder(view)

    private val slidingLayout by bindView<SlidingUpPanelLayout>(R.id.slidingLayout)
    private val boostPanel by bindView<View>(R.id.boostPanel)
    private val emptySpace by bindView<View>(R.id.emptySpace)
    val btnBoost by bindView<TextView>(R.id.btnBoost)
    val inappLoader by bindView<View>(R.id.inappLoader)
    val boostCompletedAnimationView by bindView<LottieAnimationView>(R.id.boostCompletedAnimationView)

    /**
     * Only setLoadingMode sets these flags, and nothing in this class turns them back off.
     */
    private var isLoading = false
    private var isCancellableLoading = false
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Only the COLLAPSED state matters here; slide offsets are ignored.
     */
    private val panelSlideListener = object : SlidingUpPanelLayout.PanelSlideListener {
        override fun onPanelSlide(panel: View?, slideOffset: Float) {
        }

        override fun onPanelStateChanged(
            panel: View?,
            previousState: SlidingUpPanelLayout.PanelState?,
            newState: SlidingUpPanelLayout.PanelState?
        ) {
            // The callback is null before setDismissCallback and after unbind, so a collapse then
            // does nothing.
            if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                dismissCallback?.invoke()
            }
        }
    }

    override val view: View
        get() = defaultHolder.view

    fun setOnBoostClick(onClick: () -> Unit) {
        btnBoost.setOnClickListener { onClick() }
    }

    fun setOnEmptySpaceClick(onClick: () -> Unit) {
        emptySpace.setOnClickListener { onClick() }
    }

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    fun setupSlidingPanel() {
        // The listener is attached before the panel expands, so every later state change is heard.
        slidingLayout.addPanelSlideListener(panelSlideListener)
        slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    }

    fun animate(animation: Animation) {
        boostPanel.startAnimation(animation)
    }

    /**
     * Hides the button behind the loader. A cancellable loading may still be closed with back.
     */
    fun setLoadingMode(isCancellable: Boolean = false) {
        isLoading = true
        isCancellableLoading = isCancellable
        btnBoost.visibility = View.INVISIBLE
        inappLoader.visibility = View.VISIBLE
        // Dragging is locked during loading, so the user cannot collapse the panel and trigger the
        // dismiss callback mid-purchase.
        slidingLayout.isTouchEnabled = false
    }

    fun isLoadingState(): Boolean = isLoading

    fun isCancellable(): Boolean = isCancellableLoading

    fun collapsePanel() {
        // When the panel reports COLLAPSED, panelSlideListener runs the dismiss callback.
        slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    /**
     * Clearing the callback here means a collapse after unbinding does not dismiss again.
     */
    fun unbind() {
        slidingLayout.removePanelSlideListener(panelSlideListener)
        btnBoost.setOnClickListener(null)
        emptySpace.setOnClickListener(null)
        dismissCallback = null
    }

    override fun dispose() {
        defaultHolder.dispose()
    }
}
