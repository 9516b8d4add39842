/*
 * A one-shot layout listener that calls CommentViewedListener.onMeasured once the RecyclerView has
 * a nonzero measured size, then stops listening.
 */
package mobi.garlavel.comments.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AfterMeasuredLayoutListener(
    private val view: RecyclerView,
    private val listener: CommentViewedListener
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A layout pass can finish with zero width or height, so the listener stays registered
        // until both are positive; removing it first keeps onMeasured from firing twice.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.removeOnLayoutChangeListener(this)
            listener.onMeasured()
        }
    }
}
