// Stand-in for an internal AppLovin MAX ad class (obfuscated in applovin-sdk 11.5.3, which the project's code casts MaxAd to): written from this project's callers.
// Kotlin, not Java: applovin-sdk 11.5.3 has a class named com.applovin.impl.mediation.a, which javac refuses as a package name.
package com.applovin.impl.mediation.a

import android.os.Bundle
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.sdk.AppLovinSdkUtils

/**
 * A MAX ad as the project reads it: [i] is the bidding bundle (present and empty for a bidding ad,
 * null for a waterfall ad) and [o] is the ad's view (null for full-screen ads).
 */
open class b_2(
    private val format: MaxAdFormat?,
    private val adUnitId: String?,
    private val networkName: String? = null,
    private val networkPlacement: String? = null,
    private val placement: String? = null,
    private val creativeId: String? = null,
    private val revenue: Double = 0.0,
    private val waterfall: MaxAdWaterfallInfo? = null,
    private val nativeAd: MaxNativeAd? = null,
    private val adValues: Map<String, String> = emptyMap(),
    private val biddingBundle: Bundle? = null,
    private val adView: View? = null,
) : MaxAd {

    /** The bidding bundle: non-null and empty for a bidding ad, null for a waterfall ad. */
    open fun i(): Bundle? = biddingBundle

    /** The ad's view. */
    open fun o(): View? = adView

    override fun getFormat(): MaxAdFormat? = format
    override fun getSize(): AppLovinSdkUtils.Size = format?.size ?: AppLovinSdkUtils.Size(0, 0)
    override fun getAdUnitId(): String? = adUnitId
    override fun getNetworkName(): String? = networkName
    override fun getNetworkPlacement(): String? = networkPlacement
    override fun getPlacement(): String? = placement
    override fun getWaterfall(): MaxAdWaterfallInfo? = waterfall
    override fun getCreativeId(): String? = creativeId
    override fun getAdReviewCreativeId(): String? = null
    override fun getRevenue(): Double = revenue
    override fun getRevenuePrecision(): String = "exact"
    override fun getDspName(): String? = null
    override fun getDspId(): String? = null
    override fun getAdValue(key: String?): String? = getAdValue(key, null)
    override fun getAdValue(key: String?, defaultValue: String?): String? = adValues[key] ?: defaultValue
    override fun getNativeAd(): MaxNativeAd? = nativeAd
}
