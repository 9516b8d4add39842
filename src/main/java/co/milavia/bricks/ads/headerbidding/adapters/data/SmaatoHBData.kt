package co.`milavia`.bricks.ads.headerbidding.adapters.data

/** What the Smaato bidder needs: the publisher and ad space ids and how long a bid stays usable. */
data class SmaatoHBData(
    val publisherId: String,
    val adspaceId: String,
    val bidLifeTimeMillis: Long? = null
)
