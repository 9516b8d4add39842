/*
 * RecyclerView helpers: one reads the range of visible adapter positions, the other defers work
 * until the view has a nonzero size.
 */
package mobi.garlavel.shop.impl.util

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.getVisibleItemsRange(): IntRange {
    // Any other layout manager throws ClassCastException; with no visible items both positions are
    // NO_POSITION (-1), giving the range -1..-1.
    val layoutManager = layoutManager as LinearLayoutManager
    val firstItem = layoutManager.findFirstVisibleItemPosition()
    val lastItem = layoutManager.findLastVisibleItemPosition()
    return IntRange(firstItem, lastItem)
}

inline fun <T : RecyclerView> T.afterMeasured(crossinline f: T.() -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself before calling f, so f runs once, on the first layout
            // with both sizes positive.
            if (measuredWidth > 0 && measuredHeight > 0) {
                removeOnLayoutChangeListener(this)
                f()
            }
        }
    })
}
