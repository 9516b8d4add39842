/*
 * Holds the Prebid header-bidding helpers: keyword names, tier-name builders, and functions that
 * parse, filter and reshape bid keywords and configure ad units. Raw keywords are comma-separated
 * key:value pairs. getKeywordsMap turns them into a map, mapBiddingKeywordsByPrefix and
 * filterBiddersKeys pick entries out of such maps, and getBidUrl fills a URL template from one.
 * The tier-name builders read MiteZaParamsProxy flags on every call, and the withParameters
 * overloads change the ad unit passed in and return that same unit.
 */
package co.`milavia`.bricks.ads.util

import androidx.collection.ArrayMap
import com.miteza.util.MiteZaParamsProxy
import java.util.Locale
import org.prebid.mobile.BannerBaseAdUnit
import org.prebid.mobile.Signals
import org.prebid.mobile.VideoBaseAdUnit
import org.prebid.mobile.api.data.VideoPlacementType

object PrebidUtils {
    object PrebidMainAdFormat {
        const val NATIVE = "Native"
        const val BANNER = "Banner"
    }

    object PrebidAdFormatSubType {
        const val MREC = "MREC"
        const val VAST = "VAST"
    }

    const val PREBID_AD_WRAPPER = "Prebid"
    /**
     * Constants ending in a colon are the key part of a pair as it sits in a raw keyword string;
     * those without a colon are plain map keys.
     */
    const val PREBID_PRICE_KEYWORD = "hb_pb:"
    const val PREBID_BIDDER_ID_KEYWORD = "hb_bidder:"
    const val PREBID_SIZE_KEYWORD = "hb_size:"
    const val PREBID_ADID_KEYWORD = "hb_adid:"
    const val PREBID_PREDICTION_ID_KEYWORD = "hb_pv:"
    const val PREBID_AD_DOMAIN_KEYWORD = "hb_adomain:"
    const val PREBID_PRICE_PARAM_KEY = "hb_pb"
    const val PREBID_TIMEOUT_KEYWORD = "hb_to:"
    const val PREBID_IMP_ID_KEYWORD = "hb_impid:"
    const val PREBID_ADM_PARAM_KEY = "hb_adm"
    const val PREBID_NURL_PARAM_KEY = "hb_nurl"
    const val PREBID_BID_ID_PARAM_KEY = "hb_id:"
    const val PREBID_AD_DOMAIN_PARAM_KEY = "hb_adomain"
    const val PREBID_CRID_KEYWORD = "hb_crid:"
    const val PREBID_CID_KEYWORD = "hb_cid:"

    /**
     * The suffix leads the name and the mediation flag picks the ending, e.g. suffix Smaato gives
     * Smaato Native Prebid MAX HB when the flag is on, else Smaato Native Prebid Inhouse HB.
     */
    fun getNativeTierName(suffix: String): String =
        String.format(
            Locale.US,
            if (MiteZaParamsProxy.isApplovinNativeMediationEnabled())
                "%s Native Prebid MAX HB" else "%s Native Prebid Inhouse HB",
            suffix
        )

    fun getVastTierName(suffix: String): String =
        String.format(
            Locale.US,
            if (MiteZaParamsProxy.isApplovinNativeMediationEnabled())
                "%s Native VAST Prebid MAX HB" else "%s Native VAST Prebid Inhouse HB",
            suffix
        )

    fun getMrecTierName(suffix: String): String =
        String.format(
            Locale.US,
            if (MiteZaParamsProxy.isApplovinNativeMediationEnabled())
                "%s Native MREC Prebid MAX HB" else "%s Native MREC Prebid Inhouse HB",
            suffix
        )

    fun getNativeMrecCommentsTierName(suffix: String): String =
        String.format(
            Locale.US,
            if (MiteZaParamsProxy.isApplovinNativeMediationEnabled())
                "%s Native Comments MREC Prebid MAX HB" else "%s Native Comments MREC Prebid HB",
            suffix
        )

    /**
     * This builder and the comments and replies builders below it choose on the in-house comments
     * flag, not the mediation flag.
     */
    fun getVastCommentsTierName(suffix: String): String =
        String.format(
            Locale.US,
            if (MiteZaParamsProxy.isInHouseCommentsNativeEnabled())
                "%s Native Comments VAST Prebid Inhouse HB" else "%s Native Comments VAST Prebid HB",
            suffix
        )

    fun getNativeCommentsTierName(suffix: String): String =
        String.format(
            Locale.US,
            if (MiteZaParamsProxy.isInHouseCommentsNativeEnabled())
                "%s Native Comments Prebid Inhouse HB" else "%s Native Comments MREC Prebid HB",
            suffix
        )

    fun getVastRepliesTierName(suffix: String): String =
        String.format(
            Locale.US,
            if (MiteZaParamsProxy.isInHouseCommentsNativeEnabled())
                "%s Native Replies VAST Prebid Inhouse HB" else "%s Native Replies VAST Prebid HB",
            suffix
        )

    fun getNativeRepliesTierName(suffix: String): String =
        String.format(
            Locale.US,
            if (MiteZaParamsProxy.isInHouseCommentsNativeEnabled())
                "%s Native Replies Prebid Inhouse HB" else "%s Native Replies MREC Prebid HB",
            suffix
        )

    fun getMrecRepliesTierName(suffix: String): String =
        String.format(
            Locale.US,
            if (MiteZaParamsProxy.isInHouseCommentsNativeEnabled())
                "%s Native Replies MREC Prebid Inhouse HB" else "%s Native Replies MREC Prebid HB",
            suffix
        )

    fun getBannerTierName(suffix: String): String =
        String.format(Locale.US, "%s Banner Prebid HB", suffix)

    fun getBannerInHouseTierName(suffix: String): String =
        String.format(Locale.US, "%s Banner Prebid Inhouse HB", suffix)

    fun getBannerApplovinTierName(suffix: String): String =
        String.format(Locale.US, "%s Banner Prebid MAX HB", suffix)

    /**
     * Each comma-separated entry of params names a key, with one trailing colon stripped, and that
     * key's value fills the next %s of url; absent keys become empty strings. E.g. params
     * hb_pb:,hb_size with values 1.50 and 300x250 turns p=%s&s=%s into p=1.50&s=300x250. An empty
     * entry makes it.last() throw, and a template needing more arguments than given also throws;
     * either case returns an empty string.
     */
    fun getBidUrl(url: String, params: String, keywordsMap: Map<String, String>): String =
        try {
            params.split(',').map {
                if (it.last() == ':') it.substring(0, if (it.lastIndex > 0) it.lastIndex else 0) else it
            }.map { keywordsMap.getOrElse(it) { "" } }.toTypedArray<Any>()
                .run { String.format(url, *this) }
        } catch (_: Exception) {
            ""
        }

    /**
     * A getter, so the text is rebuilt on each read; the %s inside CDATA takes the tag URL when
     * passed to String.format.
     */
    val PREBID_ADM_CONTAINER: String
        get() =
            """<?xml version="1.0" encoding="UTF-8"?>
<VAST version="3.0">
<Ad id="1">
<Wrapper>
<AdSystem version="3.0">$PREBID_AD_WRAPPER</AdSystem>
<VASTAdTagURI><![CDATA[%s]]></VASTAdTagURI>
</Wrapper>
</Ad>
</VAST>"""

    private val apiFrameworks = listOf(Signals.Api.MRAID_1, Signals.Api.MRAID_2, Signals.Api.OMID_1)

    private val videoMimeTypes = listOf("video/mp4")

    private val vastProtocols = listOf(
        Signals.Protocols.VAST_2_0,
        Signals.Protocols.VAST_3_0,
        Signals.Protocols.VAST_2_0_Wrapper,
        Signals.Protocols.VAST_3_0_Wrapper
    )

    /**
     * Replaces any existing parameters with a new set carrying only the MRAID 1, MRAID 2 and OMID
     * 1 signals.
     */
    fun <T : BannerBaseAdUnit> withParameters(adUnit: T): T = adUnit.also {
        val params = BannerBaseAdUnit.Parameters().apply { api = apiFrameworks }
        it.parameters = params
    }

    /**
     * Replaces any existing video parameters with MP4-only, VAST 2.0/3.0 inline and wrapper,
     * muted-autoplay settings, then marks the unit as in-feed and as the original ad unit.
     */
    fun <T : VideoBaseAdUnit> withParameters(adUnit: T): T = adUnit.also {
        val params = VideoBaseAdUnit.Parameters().apply {
            api = apiFrameworks
            mimes = videoMimeTypes
            protocols = vastProtocols
            playbackMethod = listOf(Signals.PlaybackMethod.AutoPlaySoundOff)
        }
        it.parameters = params

        it.configuration.placementType =
            VideoPlacementType.mapToPlacementType(VideoPlacementType.IN_FEED)
        it.configuration.setIsOriginalAdUnit(true)
    }

    /**
     * Keeps only per-bidder keys such as hb_bidder_x; the bare hb_bidder key has no trailing
     * underscore and is dropped.
     */
    fun filterBiddersKeys(keywords: Map<String, String>) =
        keywords.filterKeys { it.contains("hb_bidder_") }

    /**
     * True only when both hb_pb and hb_bidder are present as keys; their values are not checked.
     */
    fun containsAllNecessary(map: Map<String, String>) = map.keys.containsAll(requiredBidKeys)


    fun getBidderId(keywords: String?) =
        BiddingUtils.getKeywordsParam(keywords, PREBID_BIDDER_ID_KEYWORD)

    /**
     * Pairs the first and last colon-separated piece of each entry: hb_pb:1.50,hb_bidder:x gives
     * {hb_pb=1.50, hb_bidder=x}. An entry with no colon maps to itself, a:b:c maps a to c, a
     * repeated key keeps its last value, and null gives an empty map.
     */
    fun getKeywordsMap(keywords: String?) =
        keywords?.split(",")?.associate {
            val keyValue = it.split(":")
            keyValue.first() to keyValue.last()
        }.orEmpty()

    /**
     * For each base key in bidKeywordKeys, looks up key_suffix, cut to maxKeyLength when that is
     * positive and exceeded, and stores any hit under the base key. E.g. suffix bidderx and limit
     * 20 turn hb_cache_host_bidderx (21 chars) into hb_cache_host_bidder. A limit of 0 or below
     * disables cutting, and keys with no match are left out.
     */
    fun mapBiddingKeywordsByPrefix(
        suffix: String, keywordsMap: Map<String, String>, maxKeyLength: Int
    ): MutableMap<String, String> = bidKeywordKeys.mapNotNull {
        val prefixedKey = "${it}_$suffix".let { key ->
            when {
                maxKeyLength > 0 && key.length > maxKeyLength -> {
                    key.substring(0, maxKeyLength)
                }
                else -> key
            }
        }
        keywordsMap[prefixedKey]?.let { value -> it to value }
    }.let { pairs -> ArrayMap<String, String>(pairs.size).apply { putAll(pairs) } }

    private val bidKeywordKeys = arrayOf(
        "hb_pb",
        "hb_cache_id",
        "hb_bidder",
        "hb_env",
        "hb_size",
        "hb_crid",
        "hb_cid",
        "hb_adid",
        "hb_id",
        "hb_adm",
        "hb_nurl",
        "hb_impid",
        "hb_to",
        "hb_pv",
        "hb_cache_host",
        "hb_cache_path",
    )

    private val requiredBidKeys = listOf("hb_pb", "hb_bidder")
}
