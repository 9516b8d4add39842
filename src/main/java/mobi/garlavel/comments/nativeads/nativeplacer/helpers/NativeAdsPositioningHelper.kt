package mobi.garlavel.comments.nativeads.nativeplacer.helpers

import javax.inject.Inject
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.NativeAdRecyclerItem

/**
 * Finds where the next ad goes in a list of T: after [interval] items that are not ads, counted
 * from the last ad before [fromIndex] (or from the start of the list).
 */
class NativeAdsPositioningHelper<T> @Inject constructor() {

    /**
     * The index the next ad is to be inserted at, or -1 when the list holds too few items after
     * the last ad.
     */
    fun findNextAdPosition(items: List<T?>, fromIndex: Int, interval: Int): Int {
        if (interval <= 0) {
            return -1
        }
        var lastAd = -1
        for (i in minOf(fromIndex, items.size) - 1 downTo 0) {
            if (isAd(items[i])) {
                lastAd = i
                break
            }
        }
        var counted = 0
        for (i in lastAd + 1 until items.size) {
            if (isAd(items[i])) {
                counted = 0
                continue
            }
            counted++
            if (counted == interval) {
                return i + 1
            }
        }
        return -1
    }

    fun countAds(items: List<T?>): Int = items.count { isAd(it) }

    fun isAd(item: T?): Boolean = item is NativeAdRecyclerItem
}
