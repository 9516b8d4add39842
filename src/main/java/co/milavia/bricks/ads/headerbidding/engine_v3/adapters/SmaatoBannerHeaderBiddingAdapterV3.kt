/*
 * Builds banner bids from a keyword provider for the header-bidding engine. getKeywords checks
 * both ids, requests banner-size keywords, and maps each emitted result through createBid, so
 * every emission becomes one Bid with the fixed in-house adapter name. The three mediation flags
 * are fixed at construction and decide the tier-name suffixes, both in getTierName and inside each
 * bid.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.ArrayMap

import co.`milavia`.bricks.ads.miteza.SmaatoBannerInHouseBidding
import co.`milavia`.bricks.ads.headerbidding.adapters.BannerHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.SmaatoHBData
import co.`milavia`.bricks.ads.headerbidding.keywords.HeaderBiddingType
import co.`milavia`.bricks.ads.headerbidding.providers.SmaatoException
import co.`milavia`.bricks.ads.headerbidding.keywords.smaato.SmaatoKeywordProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.BiddingUtils

import com.miteza.util.BannerAdType

import io.reactivex.Observable

class SmaatoBannerHeaderBiddingAdapterV3(
    private val smaatoHBData: SmaatoHBData,
    private val keywordProvider: SmaatoKeywordProvider,
    private val isAdmobBannerMediationEnabled: Boolean,
    private val isInHouseBannerMediationEnabled: Boolean,
    private val isApplovinV2BannerMediationEnabled: Boolean
) : BannerHeaderBiddingAdapter<Bid> {

    constructor(
        smaatoHBData: SmaatoHBData,
        isAdmobBannerMediationEnabled: Boolean,
        isInHouseBannerMediationEnabled: Boolean,
        isApplovinV2BannerMediationEnabled: Boolean
    ) : this(
        smaatoHBData = smaatoHBData,
        keywordProvider = SmaatoKeywordProvider(),
        isAdmobBannerMediationEnabled = isAdmobBannerMediationEnabled,
        isInHouseBannerMediationEnabled = isInHouseBannerMediationEnabled,
        isApplovinV2BannerMediationEnabled = isApplovinV2BannerMediationEnabled
    )

    /**
     * The adapter name is the canonical name of the in-house banner class, computed once and
     * exposed through FUN_PUB_ADAPTER_NAME.
     */
    companion object {
        private val adapterName: String = SmaatoBannerInHouseBidding::class.java.canonicalName!!
        val FUN_PUB_ADAPTER_NAME: String
            get() = adapterName
    }

    override val tag: String = "SmaatoBannerHeaderBiddingAdapterV3"

    override val originalName get() = "Smaato"

    /**
     * Only one suffix is added, in the order MAX, then Inhouse, then Admob; with all flags off the
     * name is just the original name.
     */
    override val tierName: String get() {
        var name = originalName
        if (isApplovinV2BannerMediationEnabled) {
            name += " MAX"
        } else if (isInHouseBannerMediationEnabled) {
            name += " Inhouse"
        } else if (isAdmobBannerMediationEnabled) {
            name += " Admob"
        }
        return name
    }

    override val sourceName: String? get() = super.sourceName

    override fun getKeywords(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        return when {
            // The publisher id is checked first, so when both ids are empty only the publisher id
            // error is reported.
            smaatoHBData.publisherId.isEmpty() -> Observable.error(SmaatoException("publisher id is empty"))
            smaatoHBData.adspaceId.isEmpty() -> Observable.error(SmaatoException("ad space id id is empty"))
            else -> keywordProvider.getKeywords(
                smaatoHBData.publisherId,
                smaatoHBData.adspaceId,
                SmaatoKeywordProvider.SmaatoAdSize.BANNER,
                userSex,
                userBirthdayTimestampMillis
            ).map { data -> this.createBid(data) }
        }
    }

    private fun createBid(keywordData: SmaatoKeywordProvider.SmaatoKeywordsData): Bid {
        // Unlike getTierName, there is no Admob variant here: with only the Admob flag on, the
        // plain "Smaato Banner HB" name is used.
        val tierName = when {
            isApplovinV2BannerMediationEnabled -> "Smaato Banner MAX HB"
            isInHouseBannerMediationEnabled -> "Smaato Banner Inhouse HB"
            else -> "Smaato Banner HB"
        }

        // The adapter data is a new map made from the ArrayMap plus keywordData.metadata, so
        // metadata entries replace any of the seven fixed keys they share.
        return Bid(
            /* cpm = */ keywordData.price,
            /* type = */ BidType.BANNER,
            /* adapterName = */ FUN_PUB_ADAPTER_NAME,
            /* lifeTime = */ BiddingUtils.getBidLifeTimeMillis(smaatoHBData.bidLifeTimeMillis),
            /* adapterData = */
            ArrayMap<String, Any>(7).apply {
                put("SMAATO_PUBLISHER_ID", smaatoHBData.publisherId)
                // Revenue is the price divided by 1000, e.g. a price of 2.5 gives 0.0025.
                put("SMAATO_REVENUE", keywordData.price / 1000)
                put("SMAATO_AD_SPACE_AD", smaatoHBData.adspaceId)
                put("BIDDING_TIER_NAME", tierName)
                put("HEADER_BIDDING_TYPE", HeaderBiddingType.SMAATO)
                put("adapterNameKey", FUN_PUB_ADAPTER_NAME)
                put("miteZaBannerAdType", BannerAdType.SmaatoHB)
            } + keywordData.metadata
        )
    }
}
