/*
 * Takes a touch gesture away from its children once the pointer moves past the touch slop from
 * where it went down, then keeps the rest of that gesture for itself. ACTION_DOWN records the
 * start point and clears the moved flag, ACTION_MOVE checks each axis separately, and onTouchEvent
 * reads the flag.
 */
package co.`milavia`.bricks.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import co.`milavia`.bricks.extras.utils.ViewUtils
import kotlin.math.abs

class ClickArbiterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var touchSlop: Int = ViewUtils.getTouchSlop(context)
    private var downX: Float = 0f
    private var downY: Float = 0f
    /**
     * Set in onInterceptTouchEvent and read in onTouchEvent; it is reset only on ACTION_DOWN, so
     * it stays true until the next gesture starts.
     */
    private var moved: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dX = ev.x - downX
                val dY = ev.y - downY

                // Once the finger travels beyond the touch slop, take the gesture away from the children
                if (abs(dX) > touchSlop || abs(dY) > touchSlop) {
                    moved = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // After a drag, events are consumed without FrameLayout's own handling, so the drag does
        // not end up as a click on this view.
        return if (moved) true else super.onTouchEvent(event)
    }
}
