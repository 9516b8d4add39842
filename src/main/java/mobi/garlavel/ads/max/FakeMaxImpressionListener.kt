package mobi.garlavel.ads.max

import co.`milavia`.bricks.ads.maxbanner.InnerMaxImpressionListener

/**
 * Used while MAX banners are off: impressions are not reported.
 */
class FakeMaxImpressionListener : InnerMaxImpressionListener {

    override fun onImpression(adType: String, tierName: String, revenue: Double) {
    }
}
