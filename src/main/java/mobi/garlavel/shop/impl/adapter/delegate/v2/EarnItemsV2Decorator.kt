/*
 * Spaces the cards of the nested reward list horizontally by each child's adapter position. Both
 * margins are read from resources lazily on first use. The last index comes from the adapter's
 * items only when the adapter is an AsyncListDifferDelegationAdapter.
 */
package mobi.garlavel.shop.impl.adapter.delegate.v2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.common.adapterdelegates.AsyncListDifferDelegationAdapter
import mobi.garlavel.shop.impl.R
import mobi.garlavel.util.kotlin.fastLazy

class EarnItemsV2Decorator(
    context: Context
) : RecyclerView.ItemDecoration() {
    private val itemMargin by fastLazy { context.resources.getDimensionPixelSize(R.dimen.shop_item_margin) }
    private val halfMargin by fastLazy { context.resources.getDimensionPixelSize(R.dimen.shop_earn_item_v2_half_margin) }

    // Outer edges of the first and last items get the full margin, gaps between items get half of it
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Falls back to 0 when the adapter is another type or has no items. With 3 items, position
        // 0 gets left itemMargin and right halfMargin, and position 2 gets left halfMargin and
        // right itemMargin. A single item gets itemMargin on both sides.
        val lastIndex = parent.getLastItemIndex() ?: 0

        outRect.left = if (itemPosition == 0) itemMargin else halfMargin
        outRect.right = if (itemPosition == lastIndex) itemMargin else halfMargin
    }

    private fun RecyclerView.getLastItemIndex() =
        (adapter as? AsyncListDifferDelegationAdapter<*>)?.items?.lastIndex
}
