package co.`milavia`.bricks.views.pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A SwipeRefreshLayout whose pull gesture can be switched off on its own ([enableSwipeGesture]),
 * while the refresh indicator can still be shown from code ([startRefresh], [stopRefresh]).
 */
class SwipeRefreshLayoutEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var swipeGestureEnabled = true

    fun enableSwipeGesture(enable: Boolean) {
        swipeGestureEnabled = enable
    }

    fun startRefresh() {
        isRefreshing = true
    }

    fun stopRefresh() {
        isRefreshing = false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        swipeGestureEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        swipeGestureEnabled && super.onTouchEvent(ev)
}
