/*
 * Turns a Facebook bidding-kit response into a native-format Bid for the header-bidding engine.
 * getKeywords checks the ids, asks FacebookKeywordsProvider for a native-size bid on the modified
 * placement id, and maps each BidWithNotification through createBid. createBid attaches the raw
 * response, a tier name chosen by the native source type, and a loss callback. tierName and
 * sourceName are derived from the same sourceType, and tierName also reads flags from
 * MiteZaParamsProxy on every access.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.arrayMapOf

import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.FacebookHBData
import co.`milavia`.bricks.ads.headerbidding.cache.FacebookBidResponseManager
import co.`milavia`.bricks.ads.headerbidding.providers.FacebookException
import co.`milavia`.bricks.ads.headerbidding.providers.FacebookKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.BiddingUtils
import co.`milavia`.bricks.ads.util.FacebookAdPlacementModifier
import co.`milavia`.bricks.ads.util.FacebookUtils

import com.common.interfaces.NativeAdCommentsSourceType
import com.common.interfaces.NativeAdGallerySourceType
import com.common.interfaces.NativeAdNewGallerySourceType
import com.common.interfaces.NativeAdRepliesSourceType
import com.common.interfaces.NativeAdSourceType
import com.facebook.biddingkit.gen.BidWithNotification
import com.miteza.nativeads.FacebookNativeBiddingAdMiteZa
import com.miteza.util.MiteZaParamsProxy

import io.reactivex.Observable

class FacebookNativeHeaderBiddingAdapterV3 constructor(
    private val hbData: FacebookHBData,
    private val keywordsProvider: FacebookKeywordsProvider,
    private val sourceType: NativeAdSourceType,
) : NativeHeaderBiddingAdapter {

    /**
     * Lets callers omit the keywords provider, in which case each adapter builds its own
     * FacebookKeywordsProvider; the primary constructor accepts one from outside.
     */
    constructor(
        hbData: FacebookHBData,
        sourceType: NativeAdSourceType,
    ) : this(hbData, FacebookKeywordsProvider(), sourceType)

    /**
     * userSex and userBirthdayTimestampMillis are not used here; only hbData shapes the request.
     */
    override fun getKeywords(
        userSex: String,
        userBirthdayTimestampMillis: Long,
    ): Observable<Bid> =
        if (hbData.placementId.isEmpty() || hbData.appId.isEmpty())
            /**
             * An empty placementId or appId fails the stream at once with FacebookException, whose
             * message carries both values, and the provider is never called.
             */
            Observable.error(
                FacebookException("Incorrect values. placementId: ${hbData.placementId}, appId: ${hbData.appId}")
            )
        else {
            // The modified id, not hbData.placementId, is what reaches the provider; the
            // unmodified id is only checked for emptiness above.
            val modifiedId = FacebookAdPlacementModifier.modifyPlacementId(hbData.placementId)

            keywordsProvider.getKeywords(
                context = hbData.context,
                appId = hbData.appId,
                placementId = modifiedId,
                size = FacebookKeywordsProvider.AdSizes.AD_SIZE_NATIVE,
                isTestMode = hbData.isTestMode,
            ).map { bidResponse ->
                createBid(bidResponse)
            }
        }

    /**
     * The raw BidWithNotification is stored under FACEBOOK_BID and is also captured by onLoss, so
     * a lost auction is reported to FacebookBidResponseManager with that same response. bidderName
     * and adapterNameKey both use the companion's canonical class name.
     */
    private fun createBid(bidResponse: BidWithNotification): Bid =
        Bid(
            bidPrice = FacebookUtils.getBidPrice(bidResponse),
            bidType = BidType.NATIVE,
            bidderName = adapterClassName,
            bidLifeTimeMillis = BiddingUtils.getBidLifeTimeMillis(hbData.bidLifeTimeMillis),
            data = arrayMapOf(
                "FACEBOOK_BID" to bidResponse,
                "BIDDING_TIER_NAME" to resolveBiddingTierName(),
                "adapterNameKey" to adapterClassName,
            ),
            onLoss = { FacebookBidResponseManager.notifyLoss(bidResponse) },
        )

    /**
     * This when is an expression with no else branch, so it compiles only while these four objects
     * cover every NativeAdSourceType; adding a source type forces a new branch here. Both gallery
     * types share the tier name from FacebookUtils, while comments and replies get fixed strings.
     */
    private fun resolveBiddingTierName(): String =
        when (sourceType) {
            NativeAdGallerySourceType, NativeAdNewGallerySourceType -> {
                FacebookUtils.getBiddingTierName()
            }

            NativeAdCommentsSourceType -> {
                "Facebook Native Comments HB"
            }

            NativeAdRepliesSourceType -> {
                "Facebook Native Replies HB"
            }
        }

    override val originalName: String get() = ORIGINAL_TIER_NAME

    /**
     * Rebuilt on every read: the source type maps ORIGINAL_TIER_NAME to a base name, then at most
     * one suffix is added, and the AppLovin flag wins over the in-house one. With a base of "T"
     * and both flags on, the result is "T MAX".
     */
    override val tierName: String
        get() {
            var tierName = sourceType.getBiddingAdapterTierNameBySource(originalName)
            if (MiteZaParamsProxy.isApplovinNativeMediationEnabled()) {
                tierName = tierName.plus(" MAX")
            } else if (MiteZaParamsProxy.isInHouseFeedNativeEnabled()) {
                tierName = tierName.plus(" Inhouse")
            }

            return tierName
        }

    override val sourceName: String? get() = sourceType.biddingSourceName

    companion object {
        const val ORIGINAL_TIER_NAME = "Facebook"

        /**
         * Formats a price to two decimals, so 1.5 becomes fb_bid:1.50.
         */
        const val KEYWORDS_PATTERN = "fb_bid:%.2f"
        private val adapterClassName = FacebookNativeBiddingAdMiteZa::class.java.canonicalName!!
    }

    override val tag get() = "FacebookNativeHeaderBiddingAdapterV3"
}
