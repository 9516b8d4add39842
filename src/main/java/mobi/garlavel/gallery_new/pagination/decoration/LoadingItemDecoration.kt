/*
 * Adds empty space at one end of a RecyclerView so a loading indicator fits there: above the first
 * item when isTop is true, below the last item otherwise. The height is computed on first use and
 * reused afterwards.
 */
package mobi.garlavel.gallery_new.pagination.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.util.kotlin.fastLazy

class LoadingItemDecoration(
    private val context: Context,
    private val isTop: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * The progress bar size plus the dp_20 dimension twice, read once and cached.
     */
    private val loadingSize = fastLazy {
        context.resources.getDimensionPixelSize(R.dimen.progressbar_size) +
            context.resources.getDimensionPixelSize(R.dimen.dp_20) +
            context.resources.getDimensionPixelSize(R.dimen.dp_20)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemCount = parent.adapter?.itemCount ?: 0

        // Empty adapters get no offset, because lastPosition would otherwise be -1.
        if (itemCount == 0) return

        val childAdapterPosition = parent.getChildAdapterPosition(view)

        val lastPosition = itemCount - 1

        if (childAdapterPosition == 0 && isTop) {
            outRect.set(0, getLoadingSize(), 0, 0)
        } else if (childAdapterPosition == lastPosition && !isTop) {
            outRect.set(0, 0, 0, getLoadingSize())
        }
    }

    private fun getLoadingSize() = loadingSize.value
}
