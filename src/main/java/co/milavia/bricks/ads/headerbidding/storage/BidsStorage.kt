/*
 * Holds bids of one ad type and hands out the best unexpired one. addAll drops bids of other
 * types, get picks and removes the top bid, markAsOld keeps bids without a lifetime from being
 * returned, and trim or clearAll evict bids after running the preRemoveAction hook.
 */
package co.`milavia`.bricks.ads.headerbidding.storage

import android.os.SystemClock
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.AdType

sealed class BidsStorage(private val comparator: BidsComparator, private val type: AdType) {
    private val storedBids by lazy { mutableListOf<Bid>() }

    fun addAll(bids: List<Bid>) {
        val adjusted = bids.filter { type == it.type.adType }
        if (adjusted.size != bids.size) {
            Assert.fail("Added bid with ad type not equal ${type.name}")
        }

        storedBids.addAll(adjusted)
    }

    fun clearAll() {
        storedBids.forEach(::preRemoveAction)
        storedBids.clear()
    }

    open fun preRemoveAction(bid: Bid) {
    }

    fun get(): Bid? {
        // Bids still alive, or without a lifetime that were not marked as old yet
        val freshBids = storedBids.filter {
            it.lifeTimeMillis > SystemClock.uptimeMillis() || (it.lifeTimeMillis == Long.MIN_VALUE && it.isNew)
        }
        // The sort is ascending, so the last element is the bid the comparator ranks highest, and
        // that bid leaves the storage.
        val removed = freshBids.sortedWith(comparator).lastOrNull() ?: return null
        storedBids.remove(removed)
        return removed
    }

    fun getBids(): List<Bid> = storedBids

    fun markAsOld() {
        storedBids.filter { type == it.type.adType }
                .forEach { bid -> bid.isNew = false }
    }

    fun trim() {
        storedBids.removeAll {
            // Bids without a lifetime are trimmed whether or not they are still new.
            val isStale = it.lifeTimeMillis <= SystemClock.uptimeMillis() || it.lifeTimeMillis == Long.MIN_VALUE
            if (isStale) preRemoveAction(it)
            isStale
        }
    }
}
