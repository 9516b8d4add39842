/*
 * Requests Prebid banner bids and splits the returned keyword map into one Bid per bidder.
 * getKeywords validates configId, builds a fixed-size BannerAdUnit and asks PrebidKeywordsProvider
 * for targeting keywords. Each returned map goes through emitBids, which finds bidder prefixes,
 * lets createBid turn each prefix into a Bid or drop it, and emits the survivors before
 * completing. The three mediation flags passed at construction only affect tierName, while
 * originalName reads the custom-server flag from MiteZaParamsProxy on every access.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.arrayMapOf

import co.`milavia`.bricks.ads.miteza.PrebidBannerInHouseBidding
import co.`milavia`.bricks.ads.headerbidding.adapters.BannerHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import co.`milavia`.bricks.ads.headerbidding.keywords.HeaderBiddingType
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidException
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.BiddingUtils
import co.`milavia`.bricks.ads.util.PrebidAdSize
import co.`milavia`.bricks.ads.util.PrebidUtils

import com.miteza.util.BannerAdType
import com.miteza.util.MiteZaParamsProxy
import com.miteza.util.TiernameFactory

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.BannerBaseAdUnit
import org.prebid.mobile.Signals

class PrebidBannerHeaderBiddingAdapterV3(
    private val prebidHBData: PrebidHBData,
    private val keywordsProvider: PrebidKeywordsProvider,
    private val isAdmobMediationBannerEnabled: Boolean,
    private val isInHouseMediationBannerEnabled: Boolean,
    private val isApplovinV2BannerMediationEnabled: Boolean,
) : BannerHeaderBiddingAdapter<Bid> {

    /**
     * Builds the PrebidKeywordsProvider from the same prebidHBData, so the provider and the
     * adapter work from one config.
     */
    constructor(
        prebidHBData: PrebidHBData,
        isAdmobMediationBannerEnabled: Boolean,
        isInHouseMediationBannerEnabled: Boolean,
        isApplovinV2BannerMediationEnabled: Boolean,
    ) : this(
            prebidHBData = prebidHBData,
            keywordsProvider = PrebidKeywordsProvider(prebidHBData),
            isAdmobMediationBannerEnabled = isAdmobMediationBannerEnabled,
            isInHouseMediationBannerEnabled = isInHouseMediationBannerEnabled,
            isApplovinV2BannerMediationEnabled = isApplovinV2BannerMediationEnabled,
        )

    /**
     * An empty configId fails at once with PrebidException and no ad unit is built. Otherwise each
     * keyword map from the provider is expanded into its bids; because flatMap merges the inner
     * streams, a map that yields no valid bid errors the whole returned Observable.
     */
    override fun getKeywords(
        userSex: String,
        userBirthdayTimestampMillis: Long,
    ): Observable<Bid> {
        val configId = prebidHBData.configId

        BannerBaseAdUnit.Parameters().api = listOf(Signals.Api.MRAID_1)
        return when {
            configId.isEmpty() -> Observable.error(PrebidException("Invalid config id"))
            else -> {
                val adUnit = PrebidUtils.withParameters(
                    BannerAdUnit(configId, PrebidAdSize.BANNER.width, PrebidAdSize.BANNER.height)
                )
                keywordsProvider.getKeywords(
                    adUnit = adUnit,
                    userSex = userSex,
                    userBirthdayTimestamp = userBirthdayTimestampMillis,
                    isTestMode = prebidHBData.isTestMode,
                ).flatMap {
                    bidsFromKeywords(it)
                }
            }
        }
    }

    /**
     * Observable.create defers the work, so emitBids runs only when something subscribes, and
     * again for each subscription.
     */
    private fun bidsFromKeywords(keywordsMap: Map<String, String>): Observable<Bid> =
        Observable.create { emitter ->
            emitBids(keywordsMap, emitter)
        }

    private fun emitBids(keywordsMap: Map<String, String>, emitter: ObservableEmitter<Bid>) {
        // Prefixes are the values of the bidder entries picked by PrebidUtils.filterBiddersKeys; a
        // prefix whose createBid returns null is dropped without notice.
        val prefixes = PrebidUtils.filterBiddersKeys(keywordsMap).values
        val bids = prefixes.mapNotNull { createBid(prefix = it, keywordsMap = keywordsMap) }
        // Zero usable bids becomes an error rather than an empty completion, and tryOnError keeps
        // an error raised after disposal from reaching the global RxJava error handler.
        if (bids.isEmpty()) {
            emitter.tryOnError(PrebidException("empty keywords"))
        } else {
            bids.forEach {
                emitter.onNext(it)
            }
            emitter.onComplete()
        }
    }

    private fun createBid(prefix: String, keywordsMap: Map<String, String>): Bid? {
        val hbData = prebidHBData

        val map = PrebidUtils.mapBiddingKeywordsByPrefix(
            suffix = prefix,
            keywordsMap = keywordsMap,
            maxKeyLength = hbData.maxKeyLength,
        )
        val valid = map.isNotEmpty() && PrebidUtils.containsAllNecessary(map)
        return if (valid) {
            val price = map["hb_pb"]?.toDoubleOrNull()
            price?.let { p ->
                if (keywordsMap.containsKey("hb_adomain")) {
                    map["hb_adomain"] =
                        keywordsMap["hb_adomain"] ?: ""
                }
                // adm and nurl are left out of the keywords string
                val keywordsString =
                    map.filterNot { it.key == "hb_adm" || it.key == "hb_nurl" }
                        .entries.joinToString(separator = ",", transform = { "${it.key}:${it.value}" })

                // The price is the parsed hb_pb value, and the keywords string joins key:value
                // pairs with commas in the map's iteration order; hb_pb 1.20 and hb_bidder x give
                // "hb_pb:1.20,hb_bidder:x".
                Bid(
                    bidPrice = p,
                    bidType = BidType.BANNER,
                    bidderName = PrebidBannerHeaderBiddingAdapterV3.Companion.adapterClassName,
                    bidLifeTimeMillis = BiddingUtils.getBidLifeTimeMillis(hbData.bidLifeTimeMillis),
                    data = arrayMapOf(
                        "PREBID_FULL_KEYWORDS" to keywordsString,
                        "BIDDING_TIER_NAME" to resolveBannerTierName(prefix = prefix),
                        "HEADER_BIDDING_TYPE" to HeaderBiddingType.PREBID,
                        "adapterNameKey" to PrebidBannerHeaderBiddingAdapterV3.Companion.adapterClassName,
                        "miteZaBannerAdType" to BannerAdType.PrebidHB,
                    ),
                )
            }
        } else {
            null
        }
    }

    /**
     * The bidder prefix serves as the raw tier name, with Banner as the format, Prebid as the HB
     * system, and in-house bidding turned off.
     */
    private fun resolveBannerTierName(prefix: String): String =
        TiernameFactory.provideTiername(
            rawTiername = prefix,
            formatType = "Banner",
            hbSystemType = "Prebid",
            includeHBAsPrefix = true,
            isInHouseBidding = false,
        )

    /**
     * Re-read on every access, so toggling the custom Prebid server flag changes both originalName
     * and tierName.
     */
    override val originalName: String
        get() = if (MiteZaParamsProxy.isCustomPrebidServerEnabled()) "Prebid FC" else "Prebid"

    override val tag: String get() = "PrebidBannerHeaderBiddingAdapterV3"

    companion object {
        private val adapterClassName = PrebidBannerInHouseBidding::class.java.canonicalName!!

        /**
         * Exposes the private canonical name of PrebidBannerInHouseBidding, which is the same
         * value each Bid from this adapter carries as bidderName and adapterNameKey.
         */
        val FUN_PUB_ADAPTER_NAME: String
            get() = adapterClassName
    }

    /**
     * At most one suffix is added, in the priority AppLovin V2, then in-house, then AdMob. With
     * the custom server on and only AdMob enabled the result is "Prebid FC Admob"; with all three
     * flags on it is "Prebid FC MAX".
     */
    override val tierName: String
        get() {
            var tierName = originalName
            if (isApplovinV2BannerMediationEnabled) {
                tierName = tierName.plus(" MAX")
            } else if (isInHouseMediationBannerEnabled) {
                tierName = tierName.plus(" Inhouse")
            } else if (isAdmobMediationBannerEnabled) {
                tierName = tierName.plus(" Admob")
            }

            return tierName
        }
}
