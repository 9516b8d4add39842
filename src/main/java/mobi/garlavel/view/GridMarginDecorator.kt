package mobi.garlavel.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts half of each margin on every side of a grid cell, so neighbouring cells are a whole margin
 * apart.
 */
class GridMarginDecorator(
    context: Context,
    @DimenRes horizontalMarginRes: Int,
    @DimenRes verticalMarginRes: Int
) : RecyclerView.ItemDecoration() {

    private val horizontalHalf = context.resources.getDimensionPixelSize(horizontalMarginRes) / 2
    private val verticalHalf = context.resources.getDimensionPixelSize(verticalMarginRes) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontalHalf, verticalHalf, horizontalHalf, verticalHalf)
    }
}
