package co.`milavia`.bricks.ads.headerbidding.adapters.data

/**
 * What a Prebid bidder needs: the account and stored-request ids, the ad unit's config id, the
 * player size of video units, the VAST url template and its parameters, the longest keyword key
 * the ad server takes and how long a bid stays usable (null or 0: until the next round).
 */
data class PrebidHBData(
    val accountId: String,
    val storeId: String,
    val configId: String,
    val isTestMode: Boolean = false,
    val bidLifeTimeMillis: Long? = null,
    val maxKeyLength: Int = Int.MAX_VALUE,
    val playerWidth: Int = 0,
    val playerHeight: Int = 0,
    val isVastUrlEnabled: Boolean = false,
    val vastUrl: String = "",
    val vastUrlParams: String = ""
)
