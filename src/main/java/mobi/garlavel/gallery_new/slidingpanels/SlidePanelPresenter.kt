/*
 * Keeps a sliding-up panel's dim overlay, touch handling and a simplified state in step with both
 * the panel layout and a horizontal pager. Layout callbacks map panel states to OPEN, CLOSED or
 * IN_BETWEEN. When the pager starts scrolling, an open panel moves to FADING_AWAY, and page
 * offsets then fade the panel and the dim. When scrolling stops, the panel collapses if the page
 * changed and opens again otherwise. Every transition goes through applySlidingState, which sets
 * dim visibility and touch and notifies the listener. Subclasses supply the view holder and log
 * tag; listeners are registered on attach and removed in reverse order on detach.
 */
package mobi.garlavel.gallery_new.slidingpanels

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.widget.GalleryRecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery.GalleryVerticalSwipesCriterion
import mobi.garlavel.gallery.PageTransformListener
import mobi.garlavel.gallery.PagerScrollListener
import mobi.garlavel.gallery.scroll.PageTransformNotifier
import mobi.garlavel.gallery.scroll.ScrollState
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier
import mobi.garlavel.view.sliding.GalleryScrollableChildViewHelper
import mobi.garlavel.view.sliding.ScrollableParentLayout
import timber.log.Timber

abstract class SlidePanelPresenter(
    private val pagerScrollNotifier: NewPagerScrollNotifier,
    private val pageTransformNotifier: PageTransformNotifier,
    private val verticalSwipesCriterion: GalleryVerticalSwipesCriterion,
    private val scrollableChildViewHelper: GalleryScrollableChildViewHelper
) : DefaultViewPresenter<SlidePanelPresenter.SlidePanelViewHolder>() {

    /**
     * Optional observer that receives the previous and new state on each transition, and the
     * current state as soon as it is set.
     */
    private var stateListener: SlidePanelStateListener? = null

    /**
     * Handlers are created once, so registration and removal use the same instances.
     */
    private val panelSlideListener = PanelSlideHandler()
    private val pagerScrollListener = PagerScrollHandler()
    private val pageTransformListener = PageTransformHandler()

    protected abstract fun getLogTag(): String

    private var lastOffset = -1f

    /**
     * Starts as UNKNOWN until the layout reports a state; the layout mapping never yields
     * FADING_AWAY, only pager scrolling does.
     */
    private var slidingState: SlidingState = SlidingState.UNKNOWN

    /**
     * Drag offsets tint the dim only between open and closed; during FADING_AWAY the pager drives
     * the dim instead.
     */
    private fun onPanelSlideInBetween(offset: Float) {
        if (slidingState == SlidingState.IN_BETWEEN) {
            updateDimAlpha(offset)
        }
    }

    /**
     * Dim alpha is 0.6 times the offset: offset 0.5 gives 0.3, and a fully open panel (offset 1)
     * gives 0.6.
     */
    private fun updateDimAlpha(offset: Float) {
        if (lastOffset != offset) {
            lastOffset = offset
        }
        viewHolder.dim().alpha = ALPHA_DIM_PERCENT_VALUE * lastOffset
    }

    /**
     * Acts only while fading away: the offset becomes the panel's own alpha and also scales the
     * dim, so both fade together.
     */
    private fun fadeSlideableView(offset: Float) {
        if (slidingState != SlidingState.FADING_AWAY) {
            return
        }
        viewHolder.slidingUpPanelLayout().slideableView?.alpha = offset
        updateDimAlpha(offset)
    }

    /**
     * Reduces the layout's states to four values; any state not listed maps to UNKNOWN, and each
     * call logs the raw state with the subclass tag.
     */
    private fun mapPanelState(newState: SlidingUpPanelLayout.PanelState): SlidingState {
        Timber.tag(TAG).i("${getLogTag()} : state changed to $newState")
        return when (newState) {
            SlidingUpPanelLayout.PanelState.EXPANDED -> SlidingState.OPEN
            SlidingUpPanelLayout.PanelState.COLLAPSED, SlidingUpPanelLayout.PanelState.HIDDEN -> SlidingState.CLOSED
            SlidingUpPanelLayout.PanelState.DRAGGING, SlidingUpPanelLayout.PanelState.ANCHORED -> SlidingState.IN_BETWEEN
            else -> SlidingState.UNKNOWN
        }
    }

    private fun onPanelStateChanged(newState: SlidingUpPanelLayout.PanelState) {
        val state = mapPanelState(newState)
        // While the pager fades the panel, drag states from the layout are ignored so they cannot
        // pull the state out of FADING_AWAY; OPEN or CLOSED reports still go through.
        if (slidingState == SlidingState.FADING_AWAY && state == SlidingState.IN_BETWEEN) {
            return
        }
        applySlidingState(state)
    }

    private fun applySlidingState(state: SlidingState) {
        val lastState = slidingState
        // Repeating the current state changes nothing and notifies no one.
        if (lastState == state) {
            return
        }
        // The state is stored before the branches run: in OPEN, setTouchEnabled sees the new state
        // and honours true, whereas with the old state it would force touch off while swipes are
        // disabled.
        slidingState = state
        when (state) {
            SlidingState.OPEN -> {
                if (areVerticalSwipesDisabled()) {
                    setTouchEnabled(true)
                }
                // Full offset, so the dim settles at 0.6 alpha.
                updateDimAlpha(ALPHA_DIM_MAX)
                viewHolder.dim().visibility = View.VISIBLE
            }
            SlidingState.CLOSED -> {
                viewHolder.dim().visibility = View.GONE
                if (areVerticalSwipesDisabled()) {
                    setTouchEnabled(false)
                }
            }
            else -> {
                // IN_BETWEEN, FADING_AWAY and UNKNOWN keep the dim shown; its alpha then comes
                // from drags or page offsets.
                viewHolder.dim().visibility = View.VISIBLE
            }
        }
        notifyStateChanged(lastState, state)
    }

    /**
     * Tapping the dim collapses an open panel; taps in any other state are ignored.
     */
    private fun onFadeClick(presenter: SlidePanelPresenter, v: View) {
        if (presenter.isExpanded) {
            presenter.collapsePanel()
        }
    }

    /**
     * Ends a fade: true when the pager settled on a different page, false when it came back to the
     * start page.
     */
    private fun closeOrExpandPanel(closePanel: Boolean) {
        if (closePanel) {
            val viewHolder = viewHolder
            // Restores full panel alpha before collapsing; the state stays FADING_AWAY until the
            // layout reports COLLAPSED, and drag states in between are ignored.
            viewHolder.dim().visibility = View.GONE
            viewHolder.slidingUpPanelLayout().slideableView?.alpha = 1f
            viewHolder.slidingUpPanelLayout().setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED, true)
        } else {
            // Must run before applySlidingState, because fadeSlideableView acts only in
            // FADING_AWAY; OPEN then resets the dim to 0.6.
            fadeSlideableView(1f)
            applySlidingState(SlidingState.OPEN)
        }
    }

    @CallSuper
    protected open fun detachPanelListeners() {
        viewHolder.slidingUpPanelLayout().apply {
            setScrollableViewHelper(null)
            setFadeOnClickListener(null)
            removePanelSlideListener(panelSlideListener)
        }
    }

    @CallSuper
    protected open fun attachPanelListeners() {
        viewHolder.slidingUpPanelLayout().run {
            addPanelSlideListener(panelSlideListener)
            setHideSlideableViewWhenCollapsed(true)
            setScrollableViewHelper(scrollableChildViewHelper)
            setFadeOnClickListener { onFadeClick(this@SlidePanelPresenter, it) }
        }
    }

    /**
     * Replays the current state as a change from UNKNOWN so a new listener starts in sync; a null
     * listener just stops notifications.
     */
    fun setStateListener(stateListener: SlidePanelStateListener?) {
        this.stateListener = stateListener
        notifyStateChanged(SlidingState.UNKNOWN, slidingState)
    }

    /**
     * When vertical swipes are disabled, touch is on only while OPEN and any request is forced to
     * false otherwise; with swipes enabled the requested value is applied as is.
     */
    fun setTouchEnabled(enabled: Boolean) {
        if (slidingState == SlidingState.OPEN || !areVerticalSwipesDisabled()) {
            viewHolder.slidingUpPanelLayout().isTouchEnabled = enabled
        } else {
            viewHolder.slidingUpPanelLayout().isTouchEnabled = false
        }
    }

    /**
     * Also makes the recycler view the scroll receiver of the scrollable parent layout;
     * detachInternal undoes these steps in reverse order.
     */
    override fun SlidePanelViewHolder.attachInternal(args: Bundle) {
        attachPanelListeners()
        pagerScrollNotifier.registerListener(pagerScrollListener)
        pageTransformNotifier.registerListener(pageTransformListener)
        viewHolder.scrollableParentLayout().setScrollReceiver(viewHolder.recyclerView())
    }

    override fun SlidePanelViewHolder.detachInternal() {
        viewHolder.scrollableParentLayout().setScrollReceiver(null)
        pageTransformNotifier.unregisterListener(pageTransformListener)
        pagerScrollNotifier.unregisterListener(pagerScrollListener)
        detachPanelListeners()
    }

    private fun areVerticalSwipesDisabled(): Boolean {
        return verticalSwipesCriterion.isVerticalSwipesDisabled()
    }

    private fun notifyStateChanged(lastState: SlidingState, newState: SlidingState) {
        stateListener?.onPanelStateChanged(lastState, newState)
    }

    /**
     * Both flags read the tracked state, not the layout's, so after expandPanel they change only
     * once the layout reports the new state.
     */
    val isExpanded: Boolean
        get() = slidingState == SlidingState.OPEN

    val isCollapsed: Boolean
        get() = slidingState == SlidingState.CLOSED

    /**
     * Only requests a state from the layout; slidingState follows through the panel-state
     * callback.
     */
    fun expandPanel() {
        viewHolder.slidingUpPanelLayout().setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
    }

    fun collapsePanel() {
        viewHolder.slidingUpPanelLayout().setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
    }

    /**
     * Re-reads the layout's current state and feeds it through the same mapping and guard as a
     * layout callback.
     */
    fun onPanelRestored() {
        onPanelStateChanged(viewHolder.slidingUpPanelLayout().panelState)
    }

    private inner class PanelSlideHandler : SlidingUpPanelLayout.PanelSlideListener {

        override fun onPanelSlide(panel: View?, slideOffset: Float) {
            onPanelSlideInBetween(slideOffset)
        }

        override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) {
            this@SlidePanelPresenter.onPanelStateChanged(newState!!)
        }
    }

    private inner class PagerScrollHandler : PagerScrollListener {

        /**
         * Only an open or already fading panel starts fading; a closed or dragged panel is left
         * alone.
         */
        private fun fadeOut() {
            if (slidingState != SlidingState.OPEN && slidingState != SlidingState.FADING_AWAY) {
                return
            }
            applySlidingState(SlidingState.FADING_AWAY)
        }

        /**
         * ACTIVE starts the fade; INACTIVE ends it by comparing the page where the scroll began
         * with the page where it settled.
         */
        override fun onScrollStateChanged(scrollState: ScrollState, startPosition: Int, position: Int) {
            if (scrollState == ScrollState.ACTIVE) {
                fadeOut()
            } else if (scrollState == ScrollState.INACTIVE && slidingState == SlidingState.FADING_AWAY) {
                closeOrExpandPanel(startPosition != position)
            }
        }
    }

    private inner class PageTransformHandler : PageTransformListener {

        /**
         * Page offset 0.25 gives panel alpha 0.75 and dim alpha 0.45, so the panel fades as the
         * neighbouring page slides in.
         */
        override fun onPageScrollOffsetChanged(position: Int, positionOffset: Float) {
            if (slidingState == SlidingState.FADING_AWAY) {
                fadeSlideableView(1 - positionOffset)
            }
        }
    }

    /**
     * Views a subclass must provide to the presenter; dispose does nothing by default.
     */
    interface SlidePanelViewHolder : DisposableViewHolder {
        fun slidingUpPanelLayout(): SlidingUpPanelLayout

        fun scrollableParentLayout(): ScrollableParentLayout

        fun recyclerView(): GalleryRecyclerView

        fun dim(): View

        override fun dispose() {
            /* no-op */
        }
    }

    companion object {
        /**
         * At offset ALPHA_DIM_MAX (1) the dim reaches 0.6 alpha.
         */
        private const val ALPHA_DIM_PERCENT_VALUE = 0.6f
        private const val ALPHA_DIM_MAX = 1f
        private const val TAG = "SlidePanel"
    }
}
