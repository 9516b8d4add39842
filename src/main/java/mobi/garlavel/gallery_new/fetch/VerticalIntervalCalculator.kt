/*
 * Anchors the ranges for a vertical list to the items the provider reports as visible, and falls
 * back to the new position when that range is empty. Scroll direction comes from comparing the old
 * and new positions. Moving up puts the load and prefetch space above the visible items and keeps
 * only offscreenPageLimit below them; moving down does the reverse. Each call queries the provider
 * again, so results follow what is on screen at that moment.
 */
package mobi.garlavel.gallery_new.fetch

import co.`milavia`.bricks.extras.math.Interval
import kotlin.math.max
import kotlin.math.min
import mobi.garlavel.gallery_new.items.recycleview.GalleryVisibleItemsRangeProvider

class VerticalIntervalCalculator(private val itemsRangeProvider: GalleryVisibleItemsRangeProvider) : DefaultIntervalCalculator() {

    override fun getDataInterval(newPosition: Int, oldPosition: Int, loadCount: Int, prefetchCount: Int, offscreenPageLimit: Int, itemsCount: Int): Interval {
        // Equal positions count as going down.
        val isGoingUp = oldPosition > newPosition
        val visibleItemsRange = itemsRangeProvider.getVisibleItemsRange()
        val first = when {
            // The leading side gets load plus prefetch and the trailing side gets
            // offscreenPageLimit. With visible 10..12, loadCount 3, prefetchCount 5 and
            // offscreenPageLimit 2, going up gives 2..14 and going down gives 8..20 before
            // clamping.
            isGoingUp && visibleItemsRange.isEmpty() -> newPosition - loadCount - prefetchCount
            isGoingUp -> visibleItemsRange.first - loadCount - prefetchCount
            visibleItemsRange.isEmpty() -> newPosition - offscreenPageLimit
            else -> visibleItemsRange.first - offscreenPageLimit
        }
        val last = when {
            isGoingUp && visibleItemsRange.isEmpty() -> newPosition + offscreenPageLimit
            isGoingUp -> visibleItemsRange.last + offscreenPageLimit
            visibleItemsRange.isEmpty() -> newPosition + loadCount + prefetchCount
            else -> visibleItemsRange.last + loadCount + prefetchCount
        }
        // Negative starts and ends past the list are clamped here, so the branches above may
        // overshoot.
        return Interval(max(0, first), min(itemsCount - 1, last))
    }

    override fun getLoadInterval(newPosition: Int, oldPosition: Int, loadCount: Int, itemsCount: Int): Interval {
        val isGoingUp = oldPosition > newPosition
        val visibleItemsRange = itemsRangeProvider.getVisibleItemsRange()
        val first = when {
            isGoingUp && visibleItemsRange.isEmpty() -> newPosition - loadCount + 1
            // Going up, the load range ends at the last visible item and reaches loadCount minus
            // one above the first. Visible 10..12 with loadCount 3 gives 8..12 going up and 10..14
            // going down.
            isGoingUp -> visibleItemsRange.first - loadCount + 1
            visibleItemsRange.isEmpty() -> newPosition
            else -> visibleItemsRange.first
        }
        val last = when {
            isGoingUp && visibleItemsRange.isEmpty() -> newPosition
            isGoingUp -> visibleItemsRange.last
            visibleItemsRange.isEmpty() -> newPosition + loadCount - 1
            else -> visibleItemsRange.last + loadCount - 1
        }
        return Interval(max(0, first), min(itemsCount - 1, last))
    }

    override fun getPrefetchInterval(newPosition: Int, oldPosition: Int, loadInterval: Interval, prefetchCount: Int, itemsCount: Int): Interval? {
        val isGoingUp = oldPosition > newPosition
        if (isGoingUp) {
            // Going up, prefetch sits just above the load range: x0 8 and prefetchCount 3 give
            // 5..7. It returns null when the load range already starts at 0.
            val left = loadInterval.x0 - 1
            return if (left >= 0) {
                Interval(max(0, left - prefetchCount + 1), left)
            } else {
                null
            }
        }
        // Going down, or not moving, uses the default prefetch after the load range's end.
        return super.getPrefetchInterval(newPosition, oldPosition, loadInterval, prefetchCount, itemsCount)
    }

    override fun getVisibleInterval(oldPosition: Int, newPosition: Int): Interval {
        val visibleItemsRange = itemsRangeProvider.getVisibleItemsRange()
        val isGoingUp = oldPosition > newPosition

        val first = when {
            // This result is not clamped to the item count, unlike the other ranges.
            isGoingUp && visibleItemsRange.isEmpty() -> newPosition
            visibleItemsRange.isEmpty() -> oldPosition
            else -> visibleItemsRange.first
        }
        val last = when {
            isGoingUp && visibleItemsRange.isEmpty() -> oldPosition
            visibleItemsRange.isEmpty() -> newPosition
            else -> visibleItemsRange.last
        }

        return Interval(first, last)
    }
}
