package co.`milavia`.bricks.ads.headerbidding.listeners

import co.`milavia`.bricks.ads.headerbidding.adapters.HeaderBiddingAdapter

/**
 * Told how each banner header-bidding adapter's keywords request ended and how long it took.
 */
interface HeaderBiddingListener {

    fun onLoaded(adapter: HeaderBiddingAdapter, tookMillis: Long)

    fun onTimedOut(adapter: HeaderBiddingAdapter, tookMillis: Long)

    fun onFailed(adapter: HeaderBiddingAdapter, tookMillis: Long)
}
