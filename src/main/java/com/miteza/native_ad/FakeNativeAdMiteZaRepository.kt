/*
 * Every method ignores its arguments: the load, drop and listener calls do nothing, and every
 * query answers with null, an empty list, zero or false.
 */
package com.miteza.native_ad

import com.common.interfaces.AdBaseItem
import com.common.interfaces.NativeAdPositioningListener
import com.common.interfaces.NativeAdSourceType
import com.miteza.native_ad.waterfall.NativeWaterfallLoader

/** A repository for placements that show no native ads: it loads nothing and is always empty. */
class FakeNativeAdMiteZaRepository : NativeAdMiteZaRepository {
    override fun setNativeAdLoadedListener(listener: NativeAdPositioningListener) {}
    override fun load(adSourceType: NativeAdSourceType) {}
    override fun drop() {}
    override fun getAdvertise(isVideoAdsEnabled: Boolean, isFacebookEnabled: Boolean): NativeAdModel? = null
    /**
     * The list is empty whatever count is passed, zero or negative included.
     */
    override fun getAdvertising(count: Int, isVideoAdsEnabled: Boolean, isFacebookEnabled: Boolean): List<NativeAdModel> =
        emptyList()
    override fun getNativeAdStub(): AdBaseItem? = null
    /**
     * No renderers means a caller sizing view types from this count gets none.
     */
    override fun getRenderersCount(): Int = 0
    /**
     * Both cache checks answer false, so the video and Facebook flags change nothing.
     */
    override fun hasAdsInCache(): Boolean = false
    override fun hasAdsInCache(isVideoAdsEnabled: Boolean, isFacebookEnabled: Boolean): Boolean = false
    override fun isTopAdsFacebook(): Boolean = false
    override fun isTopAdsVideo(): Boolean = false
    override fun removeAdvertising(nativeAdModel: AdBaseItem?) {}
    override fun setKeywordsDownSource(waterfallLoader: NativeWaterfallLoader?) {}
    override fun clearKeywordDownSourceIfNeeded(waterfallLoader: NativeWaterfallLoader?) {}
    /**
     * Hands back the same item unchanged, since there is no renderer to swap it for.
     */
    override fun tryReplaceToSingleRenderer(adBaseItem: AdBaseItem): AdBaseItem = adBaseItem
}
