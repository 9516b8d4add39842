package co.`milavia`.bricks.ads.maxbanner

/**
 * Told of every paid AppLovin MAX impression with its ad type, tier name and revenue.
 */
interface InnerMaxImpressionListener {

    fun onImpression(adType: String, tierName: String, revenue: Double)
}
