/*
 * Builds a Prebid native ad request for feed placements and turns the prices it wins into bids.
 * getKeywords sets up a NativeAdUnit with social, content-feed context, an impression tracker and
 * six assets, then hands it to the inherited getKeywordsPrebid along with an optional Facebook
 * bidding token. createBid records the latest price and leaves the bid itself to
 * PrebidNativeBidCreator. copyCacheIdKeyword decides whether the native cache id survives keyword
 * filtering.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import co.`milavia`.bricks.ads.miteza.nativead.PrebidNativeInHouseBiddingAd
import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import co.`milavia`.bricks.ads.headerbidding.common.adapters.PrebidNativeHeaderBiddingAdapterBase
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidException
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid

import com.common.interfaces.NativeAdGallerySourceType
import com.common.interfaces.NativeAdNewGallerySourceType
import com.common.interfaces.NativeAdSourceType
import com.miteza.util.MiteZaParamsProxy

import io.reactivex.Observable

import org.prebid.mobile.NativeAdUnit
import org.prebid.mobile.NativeDataAsset
import org.prebid.mobile.NativeEventTracker
import org.prebid.mobile.NativeImageAsset
import org.prebid.mobile.NativeTitleAsset
import org.prebid.mobile.ResultCode

internal class PrebidNativeHeaderBiddingAdapterV3(
    private val prebidHBData: PrebidHBData,
    prebidKeywordsProvider: PrebidKeywordsProvider,
    nativeAdSourceType: NativeAdSourceType
) : PrebidNativeHeaderBiddingAdapterBase(prebidHBData, prebidKeywordsProvider, nativeAdSourceType) {

    /**
     * Last price passed to createBid; stays null until createBid has run once.
     */
    private var cost: Double? = null
    companion object {
        /**
         * Canonical Java name of PrebidNativeInHouseBiddingAd, computed once when the companion
         * object loads.
         */
        val FUN_PUB_ADAPTER_NAME: String = PrebidNativeInHouseBiddingAd::class.java.canonicalName!!
    }
    /**
     * Convenience constructor that builds its own keywords provider from the same PrebidHBData.
     */
    constructor(prebidHBData: PrebidHBData, nativeAdSourceType: NativeAdSourceType) : this (prebidHBData, PrebidKeywordsProvider(prebidHBData), nativeAdSourceType)

    // The Facebook bidding token is only sent for gallery placements when in-feed Facebook bidding is enabled
    private fun getFacebookToken(): String? = when {
        (getNativeAdSourceType() is NativeAdGallerySourceType || getNativeAdSourceType() is NativeAdNewGallerySourceType) && MiteZaParamsProxy.getFacebookBiddingInFeedEnable() -> MiteZaParamsProxy.getFacebookBiddingToken.invoke()
        else -> null
    }

    override fun copyCacheIdKeyword(
        filteredKeywords: MutableMap<String, String>,
        keywordsMap: MutableMap<String, String>
    ): Boolean {
        // Copies only the NativeAdUnit cache id and reports whether it existed. For example,
        // {"NativeAdUnitCacheId" to "abc"} puts "abc" into filteredKeywords and returns true. A
        // missing key returns false and leaves filteredKeywords unchanged. The let discards the
        // previous value that put returns, so overwriting an existing entry still yields true.
        return when (val cacheId = keywordsMap["NativeAdUnitCacheId"]) {
            null -> false
            else -> filteredKeywords.put("NativeAdUnitCacheId", cacheId).let { true }
        }
    }

    override fun createBid(
        cost: Double,
        bidLifeTimeMillis: Long,
        keywords: String,
        suffix: String,
        isFacebook: Boolean,
        adm: String?
    ): Bid {
        // The price is stored before delegating, so the field keeps it even if bid creation
        // throws.
        this.cost = cost
        return PrebidNativeBidCreator.createNativeBid(cost, bidLifeTimeMillis, keywords, suffix, isFacebook, adm, getNativeAdSourceType())
    }
    override fun getKeywords(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        // The ad unit is keyed by the configured Prebid config id, and its context values are
        // fixed for every request.
        val adUnit = NativeAdUnit(prebidHBData.configId)
            .apply {
                setContextType(NativeAdUnit.CONTEXT_TYPE.SOCIAL_CENTRIC)
                setPlacementType(NativeAdUnit.PLACEMENTTYPE.CONTENT_FEED)
                setContextSubType(NativeAdUnit.CONTEXTSUBTYPE.GENERAL_SOCIAL)
            }
        val methods = arrayListOf(
            NativeEventTracker.EVENT_TRACKING_METHOD.IMAGE,
            NativeEventTracker.EVENT_TRACKING_METHOD.JS
        )
        // A failure while adding the tracker becomes an Observable error instead of being thrown.
        // The exception message is wrapped in a PrebidException, or INVALID_NATIVE_REQUEST is used
        // when there is no message.
        try {
            adUnit.addEventTracker(
                NativeEventTracker(
                    NativeEventTracker.EVENT_TYPE.IMPRESSION,
                    methods
                )
            )
        } catch (ex: Exception) {
            return Observable.error<Bid>(ex.message?.let(::PrebidException) ?: PrebidException(ResultCode.INVALID_NATIVE_REQUEST))
        }
        // The icon is 10x10 and marked required, the title is limited to 140 characters and
        // required, and the main image is 50x50 and required. The three data assets are left at
        // the SDK's default requirement. The call order here does not matter, because applyTo
        // fixes the order in which assets are added.
        Builder()
            .withIcon(10, 10)
            .withTitle(140)
            .withImage(50, 50)
            .withSponsored()
            .withDesc()
            .withCta()
            .applyTo(adUnit)
        // The token is null unless this is a gallery placement with in-feed Facebook bidding
        // enabled.
        return getKeywordsPrebid(userSex, userBirthdayTimestampMillis, adUnit, getFacebookToken())
    }


    /**
     * Mutable builder: each with-call replaces its own slot and returns the same instance, so
     * calls can be chained.
     */
    private data class Builder(
        private var title: NativeTitleAsset? = null,
        private var icon: NativeImageAsset? = null,
        private var image: NativeImageAsset? = null,
        private var sponsored: NativeDataAsset? = null,
        private var desc: NativeDataAsset? = null,
        private var cta: NativeDataAsset? = null

    ) {
        /**
         * Adds assets in a fixed order: icon, title, image, sponsored, description, call to
         * action. getKeywords fills all six slots before calling this.
         */
        fun applyTo (nativeAdUnit: NativeAdUnit) {
            listOf(icon, title, image, sponsored, desc, cta)
                .forEach(nativeAdUnit::addAsset)
        }
        fun withTitle(len: Int): Builder {
            title = NativeTitleAsset()
                .apply {
                    setRequired(true)
                    setLength(len)
                }
            return this
        }

        fun withCta(): Builder {
            cta = NativeDataAsset()
                .apply { setDataType(NativeDataAsset.DATA_TYPE.CTATEXT) }
            return this
        }

        fun withDesc(): Builder {
            desc = NativeDataAsset()
                .apply { setDataType(NativeDataAsset.DATA_TYPE.DESC) }
            return this
        }

        fun withSponsored(): Builder {
            sponsored = NativeDataAsset()
                .apply { setDataType(NativeDataAsset.DATA_TYPE.SPONSORED) }
            return this
        }

        fun withIcon(width: Int, height: Int): Builder {
            icon = NativeImageAsset(width, height)
                .apply {
                    setImageType(NativeImageAsset.IMAGE_TYPE.ICON)
                    setRequired(true)
                }
            return this
        }

        fun withImage(width: Int, height: Int): Builder {
            image = NativeImageAsset(width, height)
                .apply {
                    setImageType(NativeImageAsset.IMAGE_TYPE.MAIN)
                    setRequired(true)
                }
            return this
        }

    }


    override val originalName: String get() = "PrebidNative"

    override val tag: String get() = "PrebidNativeHeaderBiddingAdapterV3"
}
