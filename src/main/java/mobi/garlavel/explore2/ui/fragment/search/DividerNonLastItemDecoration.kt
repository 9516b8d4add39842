/*
 * Draws a divider line under each visible child except the last one. The line spans the list's
 * width inside its left and right padding.
 */
package mobi.garlavel.explore2.ui.fragment.search

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A line between the items of a vertical list, with none after the last item.
 */
class DividerNonLastItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Stopping one short of childCount leaves the last visible child without a line; with zero
        // or one child nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line starts at the child's bottom plus its bottom margin, shifted by its
            // vertical translation so it moves with an animating item.
            val top = child.bottom + params.bottomMargin + Math.round(child.translationY)
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
