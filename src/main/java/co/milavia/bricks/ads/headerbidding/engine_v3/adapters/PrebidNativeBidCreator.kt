/*
 * Builds native-format Bids from already parsed Prebid results and names their bidding tier.
 * createNativeBid chooses the adapter name and the tier prefix from isFacebook, then stores the
 * keywords, adm and tier name in the bid's data map. resolveTierName is also public, for callers
 * that need only the tier name.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.arrayMapOf

import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.BiddingUtils

import com.common.interfaces.NativeAdSourceType
import com.miteza.util.MiteZaParamsProxy
import com.miteza.util.TiernameFactory

object PrebidNativeBidCreator {

    fun createNativeBid(
        cost: Double,
        bidLifeTimeMillis: Long,
        keywords: String,
        prefix: String,
        isFacebook: Boolean,
        adm: String?,
        nativeAdSourceType: NativeAdSourceType,
    ): Bid {
        // A Facebook bid takes its adapter name from MiteZaParamsProxy and uses "Facebook" as its
        // tier prefix, ignoring prefix; any other bid uses the native Prebid adapter name and its
        // own prefix. The same name fills both bidderName and adapterNameKey, and a null adm is
        // stored as an empty string.
        val adapterName =
            if (isFacebook) MiteZaParamsProxy.getFacebookAdapterName()
            else PrebidNativeHeaderBiddingAdapterV3.FUN_PUB_ADAPTER_NAME
        return Bid(
            bidPrice = cost,
            bidType = BidType.NATIVE,
            bidderName = adapterName,
            bidLifeTimeMillis = BiddingUtils.getBidLifeTimeMillis(bidLifeTimeMillis),
            data = arrayMapOf(
                "PREBID_FULL_KEYWORDS" to keywords,
                "adm" to (adm ?: ""),
                "BIDDING_TIER_NAME" to resolveTierName(
                    prefix = if (isFacebook) "Facebook" else prefix,
                    nativeAdSourceType = nativeAdSourceType,
                ),
                "adapterNameKey" to adapterName,
            ),
        )
    }

    /**
     * Makes the same factory call as the banner tier name, but with Native as the format and the
     * source type passed through.
     */
    fun resolveTierName(prefix: String, nativeAdSourceType: NativeAdSourceType): String =
        TiernameFactory.provideTiername(
            rawTiername = prefix,
            formatType = "Native",
            nativeAdSourceType = nativeAdSourceType,
            hbSystemType = "Prebid",
            includeHBAsPrefix = true,
            isInHouseBidding = false,
        )
}
