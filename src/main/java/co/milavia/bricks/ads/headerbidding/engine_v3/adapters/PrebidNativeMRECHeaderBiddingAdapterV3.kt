/*
 * Requests a Prebid banner bid at MREC size for a native placement and wraps the prices it wins as
 * NATIVE_MREC bids. getKeywords builds a BannerAdUnit from the config id and MREC dimensions, lets
 * PrebidUtils.withParameters adjust it, and passes it to the inherited getKeywordsPrebid without a
 * Facebook token. createBid attaches a three-entry keyword map holding the full keyword string, a
 * tier name derived from the suffix, and the adapter name.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.ArrayMap

import co.`milavia`.bricks.ads.miteza.nativead.PrebidMRECInHouseBiddingAd
import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import co.`milavia`.bricks.ads.headerbidding.common.adapters.PrebidNativeHeaderBiddingAdapterBase
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.BiddingUtils
import co.`milavia`.bricks.ads.util.PrebidAdSize
import co.`milavia`.bricks.ads.util.PrebidUtils

import com.common.interfaces.NativeAdSourceType
import com.miteza.util.TiernameFactory

import io.reactivex.Observable

import org.prebid.mobile.BannerAdUnit

internal class PrebidNativeMRECHeaderBiddingAdapterV3(
    private val prebidHBData: PrebidHBData,
    prebidKeywordsProvider: PrebidKeywordsProvider,
    nativeAdSourceType: NativeAdSourceType
) : PrebidNativeHeaderBiddingAdapterBase(prebidHBData, prebidKeywordsProvider, nativeAdSourceType) {

    constructor(prebidHBData: PrebidHBData, nativeAdSourceType: NativeAdSourceType) : this (prebidHBData, PrebidKeywordsProvider(prebidHBData), nativeAdSourceType)

    private companion object {
        // Canonical name of PrebidMRECInHouseBiddingAd. It is used both as the bid's adapter name
        // and under adapterNameKey, so the two always match.
        @Deprecated("")
        private val FUN_PUB_ADAPTER_NAME = PrebidMRECInHouseBiddingAd::class.java.canonicalName!!
    }


    /**
     * Combines the given suffix with the fixed Native, MREC and Prebid labels and the current
     * source type through TiernameFactory.
     */
    private fun getTierName(tierName: String) = TiernameFactory.provideTiername(tierName, "Native", getNativeAdSourceType(), "MREC", "Prebid",true, false)

    override fun createBid(
        cost: Double,
        bidLifeTimeMillis: Long,
        keywords: String,
        suffix: String,
        isFacebook: Boolean,
        adm: String?
    ): Bid {
        // The lifetime goes through BiddingUtils.getBidLifeTimeMillis rather than being used as
        // received.
        return Bid(
            cost,
            BidType.NATIVE_MREC,
            FUN_PUB_ADAPTER_NAME,
            BiddingUtils.getBidLifeTimeMillis(bidLifeTimeMillis),
            ArrayMap<String, String>(3).apply {
                putAll(
                    arrayOf(
                        "PREBID_FULL_KEYWORDS" to keywords,
                        "BIDDING_TIER_NAME" to getTierName(suffix),
                        "adapterNameKey" to FUN_PUB_ADAPTER_NAME
                    )
                )
            }
        )

    }

    override fun getKeywords(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        // Uses the overload without a Facebook token argument.
        return getKeywordsPrebid(
            userSex,
            userBirthdayTimestampMillis,
            PrebidUtils.withParameters(
                BannerAdUnit(
                    prebidHBData.configId,
                    PrebidAdSize.MREC.width,
                    PrebidAdSize.MREC.height
                )
            )
        )
    }

    override val originalName: String
        get() = "PrebidMREC"

    override val tag: String
        get() = "PrebidNativeMRECHeaderBiddingAdapterV3"


}
