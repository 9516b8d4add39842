/*
 * Sets per-item spacing for the shop RecyclerView by looking up each child's item by adapter
 * position in the AsyncListDifferDelegationAdapter list. Earn-way items and product items form
 * runs that start at the first item of that type. An item's index within its run decides which
 * side gets the full margin and which gets the half margin, and the first two items of a run get
 * the larger top spacing. Headers and ad or earn-way groups get only a top offset. Dimension sizes
 * are read from the view passed to the constructor.
 */
package mobi.garlavel.shop.impl.adapter

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.common.adapterdelegates.AsyncListDifferDelegationAdapter
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.AdItems
import mobi.garlavel.shop.impl.adapter.model.EarnWayItem
import mobi.garlavel.shop.impl.adapter.model.EarnWayItems
import mobi.garlavel.shop.impl.adapter.model.HeaderItem
import mobi.garlavel.shop.impl.adapter.model.ProductItem
import mobi.garlavel.util.kotlin.fastLazy

class ShopItemDecorator(private val view: View) : RecyclerView.ItemDecoration() {

    private val margin by fastLazy { view.getDimenPixelSize(R.dimen.shop_item_margin) }
    private val halfMargin by fastLazy { view.getDimenPixelSize(R.dimen.shop_item_half_margin) }
    private val verticalEdgeSpacing by fastLazy { view.getDimenPixelSize(R.dimen.shop_item_vertical_edge_spacing) }

    private val earnItemVerticalMargin by fastLazy {
        view.getDimenPixelSize(R.dimen.shop_earn_item_v2_vertical_margin)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Returns early without setting offsets when the view has no adapter position or the
        // adapter is not an AsyncListDifferDelegationAdapter.
        val item = findItem(parent, position) ?: return

        when {
            item == HeaderItem.EARN_WAY -> {
                applyTopOffset(outRect)
            }
            item is EarnWayItem -> {
                (parent.adapter as? AsyncListDifferDelegationAdapter<*>)
                    ?.items
                    ?.indexOfFirst { it is EarnWayItem }
                    ?.takeIf { it != -1 }
                    ?.let { startIndex ->
                        val offsetIndex = position - startIndex
                        // Parity is counted within the run, not by absolute position. If the run
                        // starts at 3, position 3 gets margin on the left and halfMargin on the
                        // right, and position 4 gets the reverse.
                        if (offsetIndex % 2 == 0) {
                            outRect.left = margin
                            outRect.right = halfMargin
                        } else {
                            outRect.left = halfMargin
                            outRect.right = margin
                        }
                        // Only offsetIndex 0 and 1 get verticalEdgeSpacing on top. Index 2 onward
                        // gets halfMargin.
                        outRect.top = if (offsetIndex < 2) verticalEdgeSpacing else halfMargin
                        outRect.bottom = halfMargin
                    }
            }
            item is ProductItem -> {
                (parent.adapter as? AsyncListDifferDelegationAdapter<*>)
                    ?.items
                    ?.indexOfFirst { it is ProductItem }
                    ?.takeIf { it != -1 }
                    ?.let { startIndex ->
                        val offsetIndex = position - startIndex
                        // Uses the same alternating side margins as earn-way items, counted from
                        // the first product in the list.
                        if (offsetIndex % 2 == 0) {
                            outRect.left = margin
                            outRect.right = halfMargin
                        } else {
                            outRect.left = halfMargin
                            outRect.right = margin
                        }
                        outRect.top = if (offsetIndex < 2) verticalEdgeSpacing else halfMargin
                        // endIndex is the last index of the whole adapter list, not of the product
                        // run.
                        getLastItemIndex(parent)?.let { endIndex ->
                            val isEvenCount = (endIndex - startIndex + 1) % 2 == 0
                            // The last list item gets the edge spacing, and so does the item
                            // before it when the run from startIndex to endIndex has an even
                            // count. For example, with start 2 and end 7 there are six items, so
                            // positions 6 and 7 get verticalEdgeSpacing.
                            outRect.bottom = if (position == endIndex || (isEvenCount && position == endIndex - 1)) {
                                verticalEdgeSpacing
                            } else {
                                halfMargin
                            }
                        }
                    }
            }
            // These groups set only the top offset and leave the other sides as they are.
            item is AdItems || item is EarnWayItems -> {
                outRect.top = earnItemVerticalMargin
            }
        }
    }

    private fun findItem(recyclerView: RecyclerView, position: Int): ListItem? {
        // A view being removed, for example, has NO_POSITION.
        if (position == RecyclerView.NO_POSITION) return null
        val adapter = recyclerView.adapter as? AsyncListDifferDelegationAdapter<*>
        // Returns null when the adapter is missing or of another type, which makes getItemOffsets
        // skip the view.
        return adapter?.items?.get(position)
    }

    private fun View.getDimenPixelSize(@DimenRes dimenRes: Int): Int {
        return resources.getDimensionPixelSize(dimenRes)
    }

    private fun getLastItemIndex(recyclerView: RecyclerView): Int? {
        val adapter = recyclerView.adapter as? AsyncListDifferDelegationAdapter<*>
        // Returns -1 for an empty list, or null when the adapter is not the expected type, in
        // which case the product bottom offset is left unset.
        return adapter?.items?.lastIndex
    }

    private fun applyTopOffset(rect: Rect) {
        rect.top = halfMargin
    }
}
