package androidx.appcompat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The gallery's pager list. Touches can be switched off ([setEnableTouches]), and with
 * [setDisallowInterceptStopTouch] a tap during a fling stops the fling but still reaches the item
 * under the finger instead of being taken by the list.
 */
class GalleryRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var touchesEnabled = true
    private var disallowInterceptStopTouch = false

    fun setEnableTouches(enable: Boolean) {
        touchesEnabled = enable
    }

    fun setDisallowInterceptStopTouch(disallow: Boolean) {
        disallowInterceptStopTouch = disallow
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (!touchesEnabled) return false
        if (disallowInterceptStopTouch && e.actionMasked == MotionEvent.ACTION_DOWN && scrollState == SCROLL_STATE_SETTLING) {
            stopScroll()
            super.onInterceptTouchEvent(e)
            return false
        }
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (!touchesEnabled) return false
        return super.onTouchEvent(e)
    }
}
