/*
 * Routes raw touch events on one view to a scale detector, a triple-tap detector and a zoom
 * controller, and forwards the gestures they recognize to listener callbacks that each receive the
 * target view. With zoom enabled, every event goes first to the scale detector, then to tap
 * detection only while no scale is in progress, and always to the zoom controller. With zoom
 * disabled, only tap detection runs. The detectors and the controller are built lazily on first
 * use, and the scale callbacks delegate to that same controller instance.
 */
package co.`milavia`.bricks.touch.listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.view.ScaleGestureDetectorCompat
import co.`milavia`.bricks.extras.view.TripleTapDetector
import co.`milavia`.bricks.touch.config.TouchConfig
import co.`milavia`.bricks.touch.container.TargetContainer
import co.`milavia`.bricks.touch.controller.ZoomViewController

class CompositeTouchListener(
    private val targetContainer: TargetContainer,
    private val targetView: View,
    private val config: TouchConfig,
    private val tapListener: TapListener,
    private val longPressListener: LongPressListener,
    private val doubleTapListener: DoubleTapListener,
    private val tripleTapListener: TripleTapListener,
    private val zoomListener: ZoomListener
) : View.OnTouchListener,
    ScaleGestureDetector.OnScaleGestureListener,
    SimpleOnTapGestureListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Events with three or more pointers are consumed here and reach no detector or
        // controller.
        if (event.pointerCount > MAX_POINTER_COUNT) {
            return true
        }

        if (config.isZoomEnabled) {
            scaleDetector.onTouchEvent(event)
            // Pointers that belong to an active pinch are kept away from tap detection, so a pinch
            // is not also reported as taps.
            if (!scaleDetector.isInProgress) {
                tripleTapDetector.onTouchEvent(event)
            }
            zoomController.onTouch(event)
        } else {
            tripleTapDetector.onTouchEvent(event)
        }

        // Always returning true claims the stream from ACTION_DOWN onward, so the view keeps
        // getting the rest of each gesture.
        return true
    }

    private val zoomController by lazy {
        ZoomViewController(targetContainer, targetView, config, zoomListener)
    }

    private val scaleDetector by lazy {
        ScaleGestureDetector(targetView.context, this).apply {
            // Quick scale (double-tap then drag) is turned off, so a double tap goes to tap
            // detection rather than starting a zoom.
            ScaleGestureDetectorCompat.setQuickScaleEnabled(this, false)
        }
    }

    private val tripleTapDetector by lazy {
        TripleTapDetector(targetView.context, this).apply {
            onAttached()
        }
    }

    override fun onDoubleTapConfirmed(e: MotionEvent): Boolean {
        doubleTapListener.onDoubleTap(targetView)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        longPressListener.onLongPress(targetView)
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return zoomController.onScale(detector.scaleFactor)
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return zoomController.onScaleBegin()
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        zoomController.onScaleEnd()
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        tapListener.onTap(targetView)
        return true
    }

    override fun onTripleTapConfirmed(e: MotionEvent): Boolean {
        tripleTapListener.onTripleTap(targetView)
        return true
    }

    private companion object {
        const val MAX_POINTER_COUNT = 2
    }
}
