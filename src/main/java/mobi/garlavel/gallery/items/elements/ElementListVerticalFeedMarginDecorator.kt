package mobi.garlavel.gallery.items.elements

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R

/**
 * Spaces the items of an element's horizontal list in the vertical feed: a gap after every item
 * but the last.
 */
class ElementListVerticalFeedMarginDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position < lastPosition) {
            outRect.right = view.resources.getDimensionPixelSize(R.dimen.gallery_element_list_item_gap)
        }
    }
}
