package mobi.garlavel.view

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * Takes vertical drags away from a layout's children and hands them to the receiver (e.g. the
 * sliding panel around the layout). Without a receiver nothing is taken.
 */
class ScrollStealer(context: Context) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var receiver: ViewGroup? = null
    private var downX = 0f
    private var downY = 0f
    private var stealing = false

    fun setReceiver(receiver: ViewGroup?) {
        this.receiver = receiver
    }

    /**
     * True once a drag is found to be vertical; from then on the layout gets the events.
     */
    fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val target = receiver ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                stealing = false
                forward(target, event)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.rawX - downX)
                val dy = abs(event.rawY - downY)
                if (!stealing && dy > touchSlop && dy > dx) {
                    stealing = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stealing = false
        }
        return stealing
    }

    /**
     * Hands a stolen drag to the receiver; true while stealing.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        val target = receiver ?: return false
        if (!stealing) return false
        forward(target, event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            stealing = false
        }
        return true
    }

    private fun forward(target: ViewGroup, event: MotionEvent) {
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        val copy = MotionEvent.obtain(event)
        copy.setLocation(event.rawX - location[0], event.rawY - location[1])
        target.dispatchTouchEvent(copy)
        copy.recycle()
    }
}
