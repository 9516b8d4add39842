/*
 * Reads the gap once per decorate call and adds a decoration that sets only the bottom offset, the
 * last item included.
 */
package mobi.garlavel.gallery_new.items.recycleview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R

/**
 * The free-scrolling vertical feed separates its items by a gap below each one.
 */
class RealGalleryItemDecorator : GalleryItemDecorator {

    override fun decorate(recyclerView: RecyclerView) {
        val gap = recyclerView.resources.getDimensionPixelSize(R.dimen.gallery_vertical_feed_item_gap)
        // Each call adds another decoration, and RecyclerView sums their offsets, so repeated
        // calls widen the gap.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = gap
            }
        })
    }
}
