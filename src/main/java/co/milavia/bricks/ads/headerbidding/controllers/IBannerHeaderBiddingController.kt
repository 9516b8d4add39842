package co.`milavia`.bricks.ads.headerbidding.controllers

import co.`milavia`.bricks.ads.headerbidding.listeners.HeaderBiddingListener
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import io.reactivex.Single

/**
 * The banner header-bidding controller: it keeps the bids for the banner rotation. [bidLose]
 * gives back the bid of a banner that did not win, [clearBids] drops every bid held.
 */
interface IBannerHeaderBiddingController {

    fun registerListener(listener: HeaderBiddingListener)

    fun unregisterListener(listener: HeaderBiddingListener)

    /**
     * Runs a header-bidding round and takes the best fresh bid to show next: a list of that one bid,
     * or an empty list when there is none (bidding off, no bidders, nothing won). The bid is held
     * until [bidLose] or [clearBids].
     */
    fun requestBid(): Single<List<Bid>>

    fun bidLose()

    fun clearBids()
}
