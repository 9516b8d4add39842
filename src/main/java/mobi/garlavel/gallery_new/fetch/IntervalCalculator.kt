package mobi.garlavel.gallery_new.fetch

import co.`milavia`.bricks.extras.math.Interval

/**
 * Works out index ranges for data, load, prefetch and visible items when the pager position
 * changes.
 */
interface IntervalCalculator {

    /**
     * Provide a data fetching interval for a pager
     *
     * @param newPosition - a new position of ViewPager
     * @param oldPosition - an old position of ViewPager
     * @param loadCount - a number of items to be loaded when position is changed
     * @param prefetchCount - number of items that should be load in background leaving {@param loadCount} before, after {@param newPosition}
     * @param offscreenPageLimit - number of items, that should be kept in memory leaving {@param loadCount} before and {@param prefetchCount} after {@param newPosition}
     * @param itemsCount - number of items in view pager
     * */
    fun getDataInterval(newPosition: Int, oldPosition: Int, loadCount: Int, prefetchCount: Int, offscreenPageLimit: Int, itemsCount: Int): Interval

    /**
     * Null means there is nothing left to prefetch in the direction of travel.
     */
    fun getPrefetchInterval(newPosition: Int, oldPosition: Int, loadInterval: Interval, prefetchCount: Int, itemsCount: Int): Interval?

    fun getLoadInterval(newPosition: Int, oldPosition: Int, loadCount: Int, itemsCount: Int): Interval

    /**
     * Parameter order is old then new, the reverse of the other methods.
     */
    fun getVisibleInterval(oldPosition: Int, newPosition: Int): Interval
}
