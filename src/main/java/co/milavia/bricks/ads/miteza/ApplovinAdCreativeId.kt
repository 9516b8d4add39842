package co.`milavia`.bricks.ads.miteza

import com.common.interfaces.AdCreativeIdBundle

/**
 * Carries AppLovin revenue, native ad source and creative id as an AdCreativeIdBundle.
 */
class ApplovinAdCreativeId(private val revenue: Double?, private val nativeAdSource: String?, private val adCreativeId: String?) : AdCreativeIdBundle {

    override fun getAdCreativeId(): String? = adCreativeId

    /**
     * A null source falls back to the interface default.
     */
    override fun getNativeAdSourceType(): String = nativeAdSource ?: super.getNativeAdSourceType()

    override fun getRevenuePerView(): Double? = revenue

    override fun toStringReport(): String = "CreativeId=${getAdCreativeId()}"
}
