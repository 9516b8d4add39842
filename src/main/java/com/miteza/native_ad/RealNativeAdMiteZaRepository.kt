/*
 * Wraps a lazily built NativeAdCache as a repository of native ads. load notifies the positioning
 * listener of fixed positions and interval, starts cache loading once, and marks the repository
 * LOADING. From then on, getAdvertising and getAdvertise hand out polled ads wrapped as
 * NativeAdModel with the cache's view type. drop returns the state to INIT, destroys the cache,
 * and clears its listener and the inner waterfall loader. Stubs, renderer lookups and cache
 * queries go straight to the cache.
 */
package com.miteza.native_ad

import android.content.Context
import com.common.interfaces.AdBaseItem
import com.common.interfaces.NativeAdPositioningListener
import com.common.interfaces.NativeAdSourceType
import com.miteza.native_ad.waterfall.NativeWaterfallLoader
import timber.log.Timber

class RealNativeAdMiteZaRepository @JvmOverloads constructor(
    private var context: Context,
    internal val nativeWaterfallLoader: NativeWaterfallLoader,
    private val positioningData: AdsPositioningData,
    nativeAdRendererRegistry: AdRendererRegistry,
    nativeAdCacheSize: Int = DEFAULT_CACHE_SIZE,
    internal val customLogTag: String = "AdsTagMiteZa",
    private val mCacheAdUnit: String? = null
) : NativeAdMiteZaRepository {

    /**
     * Created on first use, so the cache size and ad unit passed in are applied only then, and
     * every later call works on this same instance.
     */
    private val cache by lazy {
        NativeAdCache(nativeAdRendererRegistry, nativeWaterfallLoader, customLogTag, mCacheAdUnit).apply {
            setCacheSize(nativeAdCacheSize)
        }
    }

    /**
     * A no-op default lets notifyPositionsLoaded run before any listener is set.
     */
    private var nativeAdLoadedListener: NativeAdPositioningListener = object : NativeAdPositioningListener {}

    override fun setNativeAdLoadedListener(listener: NativeAdPositioningListener) {
        nativeAdLoadedListener = listener
    }

    private val cacheListener = NativeAdCache.AdReadyListener { }
    private var state = State.INIT

    private fun NativeAd.toAdModel(): NativeAdModel {
        val viewType = cache.getViewTypeForAd(this)
        return NativeAdModel(ad = this, rendererAdType = viewType)
    }

    private fun startLoading(adSourceType: NativeAdSourceType) {
        // Repeated load calls while LOADING only notify the positions again; the cache is not
        // loaded again until drop resets the state.
        if (state == State.LOADING) return

        cache.setAdListener(cacheListener)
        cache.load(context, adSourceType)
    }

    private fun notifyPositionsLoaded() {
        nativeAdLoadedListener.onPositionsLoaded(positioningData.fixedPositions, positioningData.positionsInterval)
    }

    override fun clearKeywordDownSourceIfNeeded(waterfallLoader: NativeWaterfallLoader?) {
        // Clears only when the given loader equals the one currently set, so a caller holding an
        // older loader cannot remove a newer source.
        if (this.nativeWaterfallLoader.innerWaterfallLoader == waterfallLoader) {
            this.nativeWaterfallLoader.innerWaterfallLoader = null
        }
    }

    override fun drop() {
        state = State.INIT
        cache.destroy()
        cache.setAdListener(null)
        nativeWaterfallLoader.innerWaterfallLoader = null
    }

    override fun getAdvertise(isVideoAdsEnabled: Boolean, isFacebookEnabled: Boolean): NativeAdModel? {
        return getAdvertising(1, isVideoAdsEnabled, isFacebookEnabled).firstOrNull()
    }

    override fun getAdvertising(count: Int, isVideoAdsEnabled: Boolean, isFacebookEnabled: Boolean): List<NativeAdModel> {
        // Before the first load, or after drop, no ads are handed out even if the cache holds
        // some.
        if (state == State.INIT) return emptyList()

        val ads = ArrayList<NativeAdModel>()
        // pollAd is called count times and a null result skips only that turn, so asking for 3
        // when two ads match gives a list of 2.
        repeat(count) {
            val advertising = cache.pollAd(isVideoAdsEnabled, isFacebookEnabled) ?: return@repeat
            ads.add(advertising.toAdModel())
        }

        Timber.tag(customLogTag).d("Вытащили из кэша $customLogTag ${ads.size} реклам")
        return ads
    }

    override fun getNativeAdStub(): AdBaseItem? {
        val ad = cache.createStubAd() ?: return null
        val viewType = cache.getViewTypeForAd(ad)
        return StubNativeAd(ad = ad, rendererAdType = viewType)
    }

    override fun getRenderersCount(): Int = cache.getRendererCount()

    override fun hasAdsInCache(): Boolean = !cache.isEmpty()

    override fun hasAdsInCache(isVideoAdsEnabled: Boolean, isFacebookEnabled: Boolean): Boolean {
        return !cache.hasNoMatchingAd(isVideoAdsEnabled, isFacebookEnabled)
    }

    override fun isTopAdsFacebook(): Boolean = cache.isFirstAdFacebook()

    override fun isTopAdsVideo(): Boolean = cache.isFirstAdVideo()

    override fun load(adSourceType: NativeAdSourceType) {
        notifyPositionsLoaded()
        startLoading(adSourceType)
        // Set after startLoading, so the first call gets past its LOADING check.
        state = State.LOADING
    }

    override fun removeAdvertising(nativeAdModel: AdBaseItem?) {
        // Null or already destroyed items are ignored, so removing the same item twice does
        // nothing more.
        if (nativeAdModel == null || nativeAdModel.ad.isDestroyed) return
        nativeAdModel.ad.destroy()
    }

    override fun setKeywordsDownSource(waterfallLoader: NativeWaterfallLoader?) {
        this.nativeWaterfallLoader.innerWaterfallLoader = waterfallLoader
    }

    override fun tryReplaceToSingleRenderer(adBaseItem: AdBaseItem): AdBaseItem {
        val baseNativeAd = adBaseItem.ad.baseNativeAd
        // When a single renderer is found, the passed item is updated in place and a new model
        // with a copied ad is returned; otherwise the item comes back unchanged.
        if (adBaseItem is NativeAdModel && baseNativeAd is BaseNativeAd) {
            val pair = cache.getSingleRendererForAd(baseNativeAd)
            val newRenderer = pair?.first
            val newViewType = pair?.second

            if (newRenderer != null && newViewType != null) {
                adBaseItem.renderer = newRenderer
                adBaseItem.rendererAdType = newViewType

                val ad = adBaseItem.ad.copyWithNewRenderer(newRenderer)
                return NativeAdModel(ad = ad, rendererAdType = newViewType)
            }
        }

        return adBaseItem
    }

    private enum class State { INIT, LOADING }

    private companion object {

        @Deprecated("не используется - удалить?")
        const val DEFAULT_CACHE_SIZE = 1
    }
}
