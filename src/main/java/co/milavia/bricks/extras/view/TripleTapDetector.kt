package co.`milavia`.bricks.extras.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Tells single, double and triple taps and long presses apart. A single or double tap is confirmed
 * once the double-tap timeout passes with no further tap; a third tap is confirmed at once; holding
 * the finger still for the long-press timeout is a long press and ends the tap series.
 */
class TripleTapDetector(context: Context, private val listener: Listener) {

    interface Listener {
        fun onSingleTapConfirmed(e: MotionEvent): Boolean
        fun onDoubleTapConfirmed(e: MotionEvent): Boolean
        fun onTripleTapConfirmed(e: MotionEvent): Boolean
        fun onLongPress(e: MotionEvent)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val tapTimeout = ViewConfiguration.getDoubleTapTimeout().toLong()
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()

    private var attached = false
    private var tapCount = 0
    private var downX = 0f
    private var downY = 0f
    private var lastUp: MotionEvent? = null
    private var currentDown: MotionEvent? = null
    private var longPressed = false

    private val confirmTaps = Runnable {
        val event = lastUp ?: return@Runnable
        when (tapCount) {
            1 -> listener.onSingleTapConfirmed(event)
            2 -> listener.onDoubleTapConfirmed(event)
        }
        reset()
    }

    private val longPress = Runnable {
        val event = currentDown ?: return@Runnable
        longPressed = true
        handler.removeCallbacks(confirmTaps)
        listener.onLongPress(event)
    }

    /** Starts handling events; until then they are ignored. */
    fun onAttached() {
        attached = true
    }

    fun onDetached() {
        attached = false
        handler.removeCallbacksAndMessages(null)
        reset()
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        if (!attached) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                handler.removeCallbacks(confirmTaps)
                downX = event.x
                downY = event.y
                longPressed = false
                currentDown?.recycle()
                currentDown = MotionEvent.obtain(event)
                handler.postDelayed(longPress, longPressTimeout)
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop) {
                    cancel()
                }
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_CANCEL -> cancel()
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(longPress)
                if (longPressed) {
                    reset()
                    return true
                }
                tapCount++
                lastUp?.recycle()
                lastUp = MotionEvent.obtain(event)
                if (tapCount >= 3) {
                    listener.onTripleTapConfirmed(event)
                    reset()
                } else {
                    handler.postDelayed(confirmTaps, tapTimeout)
                }
            }
        }
        return true
    }

    private fun cancel() {
        handler.removeCallbacks(longPress)
        handler.removeCallbacks(confirmTaps)
        reset()
        // Ignore the rest of this gesture until the next down.
        longPressed = true
    }

    private fun reset() {
        tapCount = 0
        longPressed = false
    }
}
