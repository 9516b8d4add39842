package co.`milavia`.bricks.ads.headerbidding.controllers

import co.`milavia`.bricks.ads.headerbidding.listeners.HeaderBiddingListener

/**
 * The banner header-bidding controller: it keeps the bids for the banner rotation. [bidLose]
 * gives back the bid of a banner that did not win, [clearBids] drops every bid held.
 */
interface IBannerHeaderBiddingController {

    fun registerListener(listener: HeaderBiddingListener)

    fun unregisterListener(listener: HeaderBiddingListener)

    fun bidLose()

    fun clearBids()
}
