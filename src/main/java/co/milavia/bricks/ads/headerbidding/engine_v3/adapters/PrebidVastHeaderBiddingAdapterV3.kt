/*
 * Turns Prebid video keyword responses into native VAST bids. getKeywords checks the config id and
 * asks the keywords provider for a keyword map built from a VideoAdUnit. It then flatMaps each map
 * through toBidObservable, which splits the map by bidder prefix and calls createBid once per
 * prefix. Each Bid carries the parsed price, the markup or a wrapped notice URL, the flattened
 * keywords, a tier name for its prefix, and the class name of the native ad chosen from
 * nativeAdSourceType. The tier-name methods read the MiteZaParamsProxy flags on every call.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.annotation.VisibleForTesting
import androidx.collection.ArrayMap

import co.`milavia`.bricks.ads.miteza.nativead.PrebidVastInHouseBiddingAd
import co.`milavia`.bricks.ads.miteza.nativead.PrebidVastInHouseCommentsBiddingAd
import co.`milavia`.bricks.ads.miteza.nativead.PrebidVastInHouseFreeScrollNativeAd
import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidException
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.BiddingUtils
import co.`milavia`.bricks.ads.util.PrebidUtils

import com.common.interfaces.NativeAdCommentsSourceType
import com.common.interfaces.NativeAdNewGallerySourceType
import com.common.interfaces.NativeAdRepliesSourceType
import com.common.interfaces.NativeAdSourceType
import com.common.interfaces.isCommentsOrReplies
import com.miteza.util.MiteZaParamsProxy
import com.miteza.util.TiernameFactory

import io.reactivex.Observable

import java.util.Locale

import org.prebid.mobile.VideoAdUnit

class PrebidVastHeaderBiddingAdapterV3 @VisibleForTesting constructor(
    private val prebidHBData: PrebidHBData,
    private val prebidKeywordsProvider: PrebidKeywordsProvider,
    private val nativeAdSourceType: NativeAdSourceType
) : NativeHeaderBiddingAdapter {

    private companion object {
        @Deprecated("use ad source instead")
        const val ORIGINAL_TIER_NAME = "PrebidVAST"
    }

    /**
     * The primary constructor is marked for tests so a provider can be injected; this one builds
     * the PrebidKeywordsProvider from the same prebidHBData.
     */
    constructor(
        prebidHBData: PrebidHBData,
        nativeAdSourceType: NativeAdSourceType
    ) : this(prebidHBData, PrebidKeywordsProvider(prebidHBData), nativeAdSourceType)

    override val tag: String = "PrebidVastHeaderBiddingAdapterV3"

    override val originalName: String get() = ORIGINAL_TIER_NAME

    /**
     * Suffixes stack on the base name N. With the custom server flag on, the name becomes "N FC".
     * The feed flags then add at most one of " MAX" or " Inhouse", and " MAX" wins when both are
     * on.
     */
    override val tierName: String get() {
        var name = nativeAdSourceType.getBiddingAdapterTierNameBySource(originalName)
        if (MiteZaParamsProxy.isCustomPrebidServerEnabled()) {
            name += " FC"
        }
        // For comments or replies with in-house comments on, the name goes through
        // getBiddingAdapterTierNameBySource a second time with " Inhouse" appended, and the feed
        // suffixes below are skipped.
        if (nativeAdSourceType.isCommentsOrReplies() && MiteZaParamsProxy.isInHouseCommentsNativeEnabled()) {
            return nativeAdSourceType.getBiddingAdapterTierNameBySource("$name Inhouse")
        }
        when {
            MiteZaParamsProxy.isApplovinNativeMediationEnabled() -> name += " MAX"
            MiteZaParamsProxy.isInHouseFeedNativeEnabled() -> name += " Inhouse"
        }
        return name
    }

    override val sourceName: String? get() = nativeAdSourceType.biddingSourceName

    override fun getKeywords(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        // An empty config id fails the stream at once, without building an ad unit or making a
        // request.
        return if (prebidHBData.configId.isEmpty()) {
            Observable.error(PrebidException("Invalid config id"))
        } else prebidKeywordsProvider.getKeywords(
            PrebidUtils.withParameters(
                VideoAdUnit(
                    prebidHBData.configId, prebidHBData.playerWidth, prebidHBData.playerHeight
                )
            ),
            userSex,
            userBirthdayTimestampMillis,
            prebidHBData.isTestMode
        )
            .flatMap { this.toBidObservable(it) }
    }

    /**
     * The chosen canonical class name is stored both as the Bid adapter name and under
     * "adapterNameKey".
     */
    private fun resolveAdapterName(): String {
        return when (nativeAdSourceType) {
            is NativeAdCommentsSourceType, NativeAdRepliesSourceType -> getCommentsClassName()
            is NativeAdNewGallerySourceType -> getFreeScrollClassName()
            else -> getInHouseClassName()
        }
    }

    private fun toBidObservable(allKeywords: Map<String, String>): Observable<Bid> {
        return Observable.create { emitter ->
            val bidList = PrebidUtils.filterBiddersKeys(allKeywords)
                .values
                .map { createBid(it, allKeywords) }
                .filterNotNull()
            // The list is empty when no prefix yields a complete, parseable bid. tryOnError skips
            // delivery if the subscriber has already been disposed.
            if (bidList.isEmpty()) {
                emitter.tryOnError(PrebidException("empty keywords"))
            } else {
                bidList.forEach { bid -> emitter.onNext(bid) }
                emitter.onComplete()
            }
        }
    }

    private fun createBid(prefix: String, allKeywords: Map<String, String>): Bid? {
        val bidData = PrebidUtils.mapBiddingKeywordsByPrefix(prefix, allKeywords, prebidHBData.maxKeyLength)
        // A prefix becomes null when its keys are missing or incomplete, or when its "hb_pb" text
        // is absent or not a number. For example, "1.50" parses to 1.5 but "abc" gives null.
        if (bidData.isEmpty() || !PrebidUtils.containsAllNecessary(bidData)) {
            return null
        }
        val cpmString = bidData["hb_pb"] ?: return null
        val cpm = cpmString.toDoubleOrNull() ?: return null

        // Non-empty "hb_adm" markup wins, with "${AUCTION_PRICE}" replaced by the raw price text,
        // such as "1.50". Otherwise a non-empty "hb_nurl" is wrapped by PREBID_ADM_CONTAINER, and
        // with neither present the VAST is empty.
        val vast: String = bidData["hb_adm"]?.takeIf { it.isNotEmpty() }
            ?.replace("\${AUCTION_PRICE}", cpmString)
            ?: bidData["hb_nurl"]?.takeIf { it.isNotEmpty() }
                ?.let { String.format(Locale.US, PrebidUtils.PREBID_ADM_CONTAINER, it) }
            ?: ""

        // The unprefixed "hb_adomain" from the full map is copied into this bidder's data so it
        // appears in the flattened keywords.
        if (allKeywords.containsKey("hb_adomain")) {
            bidData["hb_adomain"] = allKeywords["hb_adomain"] ?: ""
        }

        // Markup and notice URL are left out, and the other entries are joined as comma-separated
        // "key:value" pairs, e.g. "hb_pb:1.50,hb_bidder:x".
        val rawKeywords = bidData.filterKeys {
            it != "hb_adm" && it != "hb_nurl"
        }
            .entries.joinToString(",") { e -> "${e.key}:${e.value}" }

        // When the VAST URL feature is off, an empty string is stored below.
        val bidUrl = if (prebidHBData.isVastUrlEnabled) PrebidUtils.getBidUrl(
            prebidHBData.vastUrl,
            prebidHBData.vastUrlParams,
            allKeywords
        ) else null

        val additionalData: Map<String, String> = ArrayMap<String, String>(5).apply {
            put("PREBID_FULL_KEYWORDS", rawKeywords)
            put("PREBID_VAST_ADM", vast)
            put("BIDDING_TIER_NAME", getTierNameForPrefix(prefix))
            put("PREBID_VAST_BID_URL", bidUrl ?: "")
            put("adapterNameKey", resolveAdapterName())
        }

        return Bid(
            cpm,
            BidType.NATIVE_VAST,
            resolveAdapterName(),
            BiddingUtils.getBidLifeTimeMillis(prebidHBData.bidLifeTimeMillis),
            additionalData
        )
    }

    /**
     * Each prefix of one response gets its own tier name, unlike getTierName, which gives one name
     * per adapter.
     */
    private fun getTierNameForPrefix(prefix: String): String {
        return TiernameFactory.provideTiername(
            prefix,
            "Native",
            nativeAdSourceType,
            "VAST",
            "Prebid",
            true,
            false
        )
    }

    private fun getCommentsClassName() = PrebidVastInHouseCommentsBiddingAd::class.java.canonicalName!!

    private fun getInHouseClassName() = PrebidVastInHouseBiddingAd::class.java.canonicalName!!

    private fun getFreeScrollClassName() = PrebidVastInHouseFreeScrollNativeAd::class.java.canonicalName!!

}
