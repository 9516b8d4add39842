package co.`milavia`.bricks.ads.headerbidding.common.adapters

import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidException
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.util.PrebidUtils
import com.common.interfaces.NativeAdSourceType
import io.reactivex.Observable
import org.prebid.mobile.AdUnit

/**
 * The base of the Prebid native bidders: one Prebid request for an ad unit, whose answer holds
 * keywords per bidder ("hb_bidder_<suffix>"); each bidder with a complete, priced set becomes a
 * bid ([createBid]). A round without a usable bidder fails. The tier is named after the placement.
 */
abstract class PrebidNativeHeaderBiddingAdapterBase(
    private val prebidHBData: PrebidHBData,
    private val prebidKeywordsProvider: PrebidKeywordsProvider,
    private val nativeAdSourceType: NativeAdSourceType
) : NativeHeaderBiddingAdapter {

    override val tierName: String
        get() = nativeAdSourceType.getBiddingAdapterTierNameBySource(originalName)

    override val sourceName: String
        get() = nativeAdSourceType.sourceName

    fun getNativeAdSourceType(): NativeAdSourceType = nativeAdSourceType

    /** Makes the bid of one bidder: its price, lifetime, keywords string and the suffix naming it. */
    protected abstract fun createBid(
        cost: Double,
        bidLifeTimeMillis: Long,
        keywords: String,
        suffix: String,
        isFacebook: Boolean,
        adm: String?
    ): Bid

    /**
     * Copies the ad's cache-id keyword from the whole answer into the bidder's keywords; true when
     * it was there. Bidders whose ads are not cached copy nothing.
     */
    protected open fun copyCacheIdKeyword(
        filteredKeywords: MutableMap<String, String>,
        keywordsMap: MutableMap<String, String>
    ): Boolean = false

    protected fun getKeywordsPrebid(
        userSex: String,
        userBirthdayTimestampMillis: Long,
        adUnit: AdUnit,
        facebookToken: String? = null
    ): Observable<Bid> =
        prebidKeywordsProvider.getKeywords(
            adUnit,
            userSex,
            userBirthdayTimestampMillis,
            prebidHBData.isTestMode,
            facebookToken
        ).flatMap { keywordsMap ->
            val bids = PrebidUtils.filterBiddersKeys(keywordsMap).values
                .mapNotNull { suffix -> createBidForSuffix(suffix, keywordsMap.toMutableMap()) }
            if (bids.isEmpty()) {
                Observable.error(PrebidException("empty keywords"))
            } else {
                Observable.fromIterable(bids)
            }
        }

    private fun createBidForSuffix(suffix: String, keywordsMap: MutableMap<String, String>): Bid? {
        val bidData = PrebidUtils.mapBiddingKeywordsByPrefix(suffix, keywordsMap, prebidHBData.maxKeyLength)
        if (bidData.isEmpty() || !PrebidUtils.containsAllNecessary(bidData)) {
            return null
        }
        val cost = bidData["hb_pb"]?.toDoubleOrNull() ?: return null
        copyCacheIdKeyword(bidData, keywordsMap)
        val adm = bidData["hb_adm"]
        val keywords = bidData.filterNot { it.key == "hb_adm" || it.key == "hb_nurl" }
            .entries.joinToString(separator = ",") { "${it.key}:${it.value}" }
        val isFacebook = suffix.contains(FACEBOOK, ignoreCase = true)
        return createBid(cost, prebidHBData.bidLifeTimeMillis ?: 0L, keywords, suffix, isFacebook, adm)
    }

    private companion object {
        const val FACEBOOK = "audienceNetwork"
    }
}
