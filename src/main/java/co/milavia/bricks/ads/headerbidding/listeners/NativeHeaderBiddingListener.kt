/*
 * Callbacks for one native header-bidding attempt, each given the adapter, elapsed milliseconds
 * and an optional cache ad unit: loaded, timed out or failed.
 */
package co.`milavia`.bricks.ads.headerbidding.listeners

import co.`milavia`.bricks.ads.headerbidding.adapters.HeaderBiddingAdapter

interface NativeHeaderBiddingListener {

    fun onLoaded(adapter: HeaderBiddingAdapter, tookMillis: Long, cacheAdUnit: String?)

    fun onTimedOut(adapter: HeaderBiddingAdapter, tookMillis: Long, cacheAdUnit: String?)

    fun onFailed(adapter: HeaderBiddingAdapter, tookMillis: Long, cacheAdUnit: String?)
}
