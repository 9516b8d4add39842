package co.`milavia`.bricks.ads.headerbidding.storage

/**
 * One header bidding answer. [lifeTimeMillis] is an absolute uptime deadline (Long.MIN_VALUE when
 * the bid has none); [data] carries what the winning adapter needs to show the ad.
 */
class Bid(
    bidPrice: Double,
    bidType: BidType,
    bidderName: String?,
    bidLifeTimeMillis: Long,
    val data: Map<String, Any>,
    private val onLoss: (() -> Unit)? = null,
) {
    val price: Double = bidPrice
    val type: BidType = bidType
    val bidderName: String? = bidderName
    val lifeTimeMillis: Long = bidLifeTimeMillis

    /** The bid's price (CPM), as the controllers rank it. */
    val cost: Double get() = price

    /** What the winning adapter needs, handed to it as local extras. */
    val localExtras: Map<String, Any> get() = data

    /** A bid without a lifetime stays usable until the storage marks it old. */
    var isNew: Boolean = true

    fun notifyLoss() {
        onLoss?.invoke()
    }
}
