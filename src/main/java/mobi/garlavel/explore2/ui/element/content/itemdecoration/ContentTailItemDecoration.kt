package mobi.garlavel.explore2.ui.element.content.itemdecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R

/**
 * The gap around each tile of an explore compilation grid: half of it on every side, so two
 * neighbouring tiles are a whole gap apart.
 */
class ContentTailItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val halfSpace = context.resources.getDimensionPixelSize(R.dimen.explore_two_tail_space) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(halfSpace, halfSpace, halfSpace, halfSpace)
    }
}
