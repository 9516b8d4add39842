/*
 * Computes index ranges of pager items around the current position: the range to keep loaded, the
 * range to load now, the range to prefetch next, and the span between the old and new positions.
 * Each result except the visible span is capped at the list's last index.
 */
package mobi.garlavel.gallery_new.fetch

import co.`milavia`.bricks.extras.math.Interval

open class DefaultIntervalCalculator : IntervalCalculator {
    override fun getDataInterval(newPosition: Int, oldPosition: Int, loadCount: Int, prefetchCount: Int, offscreenPageLimit: Int, itemsCount: Int): Interval {
        val first = Math.max(newPosition - offscreenPageLimit, 0)
        // Example: newPosition 10, offscreenPageLimit 2, loadCount 3, prefetchCount 5 and
        // itemsCount 15 give 8..14.
        val last = Math.min(itemsCount - 1, newPosition + loadCount + prefetchCount)
        return Interval(first, last)
    }

    override fun getPrefetchInterval(newPosition: Int, oldPosition: Int, loadInterval: Interval, prefetchCount: Int, itemsCount: Int): Interval? {
        // Prefetch starts right after the load interval's x1; with x1 4, prefetchCount 3 and
        // itemsCount 20 this gives 5..7.
        val left = loadInterval.x1 + 1
        return if (left < itemsCount - 1) {
            Interval(left, Math.min(itemsCount - 1, left + prefetchCount - 1))
        } else {
            null
        }
    }

    override fun getLoadInterval(newPosition: Int, oldPosition: Int, loadCount: Int, itemsCount: Int): Interval {
        // Example: newPosition 10 and loadCount 3 give 10..12.
        return Interval(newPosition, Math.min(itemsCount - 1, newPosition + loadCount - 1))
    }

    override fun getVisibleInterval(oldPosition: Int, newPosition: Int): Interval {
        // Orders the two positions so the first bound is never larger, whichever way the pager
        // moved.
        return Interval(Math.min(oldPosition, newPosition), Math.max(oldPosition, newPosition))
    }
}
