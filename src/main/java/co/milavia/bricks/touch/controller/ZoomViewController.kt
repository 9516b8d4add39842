/*
 * Zooms a view as an overlay driven by two-finger touches. onTouch runs a state machine: the first
 * pointer moves IDLE to POINTER_DOWN, and a second pointer starts the zoom. Starting the zoom adds
 * a background view and a wrapper copy of the target to the container's decor view and hides the
 * target. The scale callbacks then resize the copy, move events drag it, and lifting a pointer
 * animates it back to its original place before everything is removed. The pointer middles,
 * viewOrigin and scale are shared across these calls, and the listener hears of the start and the
 * end.
 */
package co.`milavia`.bricks.touch.controller

import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AccelerateDecelerateInterpolator

import co.`milavia`.bricks.touch.config.TouchConfig
import co.`milavia`.bricks.touch.container.TargetContainer
import co.`milavia`.bricks.touch.listener.ZoomListener
import co.`milavia`.bricks.touch.utils.ColorUtils
import co.`milavia`.bricks.touch.utils.MotionUtils
import co.`milavia`.bricks.touch.utils.ViewUtils
import co.`milavia`.bricks.touch.view.ZoomingViewWrapper

import kotlin.math.max
import kotlin.math.min

/**
 * Class that is responsible to manage zooming of a view
 */
class ZoomViewController(private val targetContainer: TargetContainer, private val targetView: View, private val config: TouchConfig, private val zoomListener: ZoomListener) {

    private companion object {

        /**
         * Used both as the lower clamp in onScale and as the scale the copy animates back to.
         */
        @Deprecated("")
        const val MIN_SCALE_FACTOR = 1f
    }

    private var backgroundView: View? = null
    private var zoomingView: View? = null

    private val currentMiddle = PointF()
    private val initialMiddle = PointF()

    /**
     * Absolute position of the target when zooming started; the copy is placed and moved relative
     * to it.
     */
    private var viewOrigin = Point()

    /**
     * Accumulated zoom; reset to 1 only in onScaleEnd, so each gesture starts from 1.
     */
    private var scale = 1f
    private var state = ZoomState.IDLE

    private fun addToDecorView(v: View) {
        targetContainer.decorView?.addView(v)
    }

    /**
     * Walks every ancestor so that no enclosing scrolling container steals the gesture while
     * zooming.
     */
    private fun requestDisallowInterceptRecursively(view: ViewParent) {
        view.requestDisallowInterceptTouchEvent(true)
        if (view.parent != null) {
            requestDisallowInterceptRecursively(view.parent)
        }
    }

    private fun animateBackToOrigin() {
        val view = zoomingView ?: return

        // In ZOOM_ENDED every pointer event is ignored until finishZoom returns the state to IDLE.
        state = ZoomState.ZOOM_ENDED

        view.animate()
                .x(viewOrigin.x.toFloat())
                .y(viewOrigin.y.toFloat())
                .scaleX(MIN_SCALE_FACTOR)
                .scaleY(MIN_SCALE_FACTOR)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction { this.finishZoom() }
                .start()
    }

    private fun onPointerDown(event: MotionEvent) {
        when (state) {
            ZoomViewController.ZoomState.IDLE -> state = ZoomViewController.ZoomState.POINTER_DOWN
            // A second pointer arrives; its middle becomes the reference point for both dragging
            // and the scale pivot.
            ZoomViewController.ZoomState.POINTER_DOWN -> {
                state = ZoomViewController.ZoomState.ZOOMING
                MotionUtils.takeTwoPointerMiddle(initialMiddle, event)
                startZoom(targetView)
            }
            else -> {
            }
        }
    }

    private fun moveZoomingView(event: MotionEvent) {
        if (state != ZoomState.ZOOMING) return

        MotionUtils.takeTwoPointerMiddle(currentMiddle, event)

        // Position is the pointer middle's shift plus the origin. For example, initial (100,200),
        // current (130,180) and origin (10,50) give x=40 and y=30.
        currentMiddle.x -= initialMiddle.x
        currentMiddle.y -= initialMiddle.y
        currentMiddle.x += viewOrigin.x.toFloat()
        currentMiddle.y += viewOrigin.y.toFloat()

        zoomingView?.x = currentMiddle.x
        zoomingView?.y = currentMiddle.y
    }

    private fun onPointerUp() {
        when (state) {
            ZoomViewController.ZoomState.POINTER_DOWN -> state = ZoomViewController.ZoomState.IDLE
            // Any lifted or cancelled pointer ends the whole zoom, even if another finger stays
            // down.
            ZoomViewController.ZoomState.ZOOMING -> animateBackToOrigin()
            else -> {
            }
        }
    }

    private fun updateBackgroundColor(factor: Float) {
        val backgroundColor = ColorUtils.getColorForScale(factor, 1f, config.maxZoomValue)
        backgroundView?.setBackgroundColor(backgroundColor)
    }

    /**
     * Relies on startZoom having created both overlay views. The background view is detached but
     * kept for reuse.
     */
    private fun finishZoom() {
        removeFromDecorView(backgroundView!!)
        removeFromDecorView(zoomingView!!)
        config.targetViewHideStrategy.show(targetView)

        zoomingView = null

        resetPoint(currentMiddle)
        resetPoint(initialMiddle)

        state = ZoomState.IDLE

        zoomListener.onViewEndedZooming(targetView)
    }

    private fun removeFromDecorView(v: View) {
        targetContainer.decorView?.removeView(v)
    }

    private fun startZoom(view: View) {
        // The origin must be set before the copy is positioned, since moveZoomingView also uses
        // it.
        viewOrigin = ViewUtils.getViewAbsoluteCords(view)

        val viewClone: View = ZoomingViewWrapper(view)
        viewClone.setBackgroundColor(Color.BLACK)
        viewClone.layoutParams = ViewGroup.LayoutParams(view.width, view.height)
        viewClone.x = viewOrigin.x.toFloat()
        viewClone.y = viewOrigin.y.toFloat()
        viewClone.pivotX = initialMiddle.x
        viewClone.pivotY = initialMiddle.y

        zoomingView = viewClone

        // The background view is created once and reused for later zooms
        if (backgroundView == null) {
            backgroundView = View(view.context)
            backgroundView!!.setBackgroundResource(0)
        }

        addToDecorView(backgroundView!!)
        addToDecorView(zoomingView!!)

        // Called after the copy is added, so the target's own parents stop intercepting the
        // touches that follow.
        requestDisallowInterceptRecursively(view.parent)

        config.targetViewHideStrategy.hide(view)

        zoomListener.onViewStartedZooming(view)
    }

    fun onScale(factor: Float): Boolean {
        // Returns false until startZoom has run, so scale input before a second pointer changes
        // nothing.
        if (zoomingView == null) return false

        scale *= factor
        // The scale is clamped to between 1 and maxZoomValue. For example, 1.8 × 1.5 = 2.7 becomes
        // 2.5 when the maximum is 2.5.
        scale = max(MIN_SCALE_FACTOR, min(scale, config.maxZoomValue))

        zoomingView?.scaleX = scale
        zoomingView?.scaleY = scale

        // The background color follows the clamped scale across the range from 1 to maxZoomValue.
        updateBackgroundColor(scale)

        return true
    }

    fun onTouch(event: MotionEvent) {
        // Masking strips the pointer index, so secondary pointer events match the POINTER cases.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> onPointerDown(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> onPointerUp()
            MotionEvent.ACTION_MOVE -> moveZoomingView(event)
        }
    }

    private fun resetPoint(point: PointF) {
        point.set(0f, 0f)
    }

    /**
     * Accepts a scale gesture only while the overlay copy exists.
     */
    fun onScaleBegin(): Boolean {
        return zoomingView != null
    }

    fun onScaleEnd() {
        scale = 1f
    }

    private enum class ZoomState {
        IDLE,
        POINTER_DOWN,
        ZOOMING,
        ZOOM_ENDED
    }
}
