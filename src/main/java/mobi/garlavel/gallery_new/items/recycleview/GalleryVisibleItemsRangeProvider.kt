/*
 * Reports which adapter positions the attached RecyclerView shows, as an inclusive range. Callers
 * attach the view first and detach it when done. While no view is attached, or either edge
 * position is unknown, the range is empty.
 */
package mobi.garlavel.gallery_new.items.recycleview

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import kotlin.ranges.IntRange

import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.view.sliding.RecyclerViewPositionUtils

@GalleryScope
class GalleryVisibleItemsRangeProvider @Inject constructor() {

    private var recyclerView: RecyclerView? = null

    fun getVisibleItemsRange(): IntRange {
        val recyclerView = recyclerView ?: return IntRange.EMPTY
        val firstVisiblePosition = RecyclerViewPositionUtils.findFirstVisibleItemPosition(recyclerView)
        val lastVisiblePosition = RecyclerViewPositionUtils.findLastVisibleItemPosition(recyclerView)

        // NO_POSITION at either end, for example when no children are laid out, gives an empty
        // range instead of one built from -1.
        if (firstVisiblePosition == RecyclerView.NO_POSITION || lastVisiblePosition == RecyclerView.NO_POSITION) {
            return IntRange.EMPTY
        }
        return firstVisiblePosition..lastVisiblePosition
    }

    fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun detach() {
        recyclerView = null
    }
}
