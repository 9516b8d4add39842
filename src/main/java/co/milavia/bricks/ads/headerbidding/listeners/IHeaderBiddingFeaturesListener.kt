package co.`milavia`.bricks.ads.headerbidding.listeners

/**
 * Follows the header-bidding settings while attached, so the controllers use the current ones.
 */
interface IHeaderBiddingFeaturesListener {

    fun attach()

    fun detach()
}
