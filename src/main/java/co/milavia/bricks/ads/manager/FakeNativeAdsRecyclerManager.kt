package co.`milavia`.bricks.ads.manager

import com.common.interfaces.DoubleAdBaseItem
import com.common.interfaces.NativeAdPositioningListener

/**
 * The manager of a feed that shows no native ads: it loads nothing and always has no ads.
 */
class FakeNativeAdsRecyclerManager : NativeAdsStreamManager {

    override fun getAds(count: Int): List<DoubleAdBaseItem> = emptyList()

    override fun getNativeAdStub(): DoubleAdBaseItem? = null

    override fun removeAd(nativeAdModel: DoubleAdBaseItem) {
    }

    override fun removeAds(nativeAdModels: List<DoubleAdBaseItem>) {
    }

    override fun getCountOfAdTypes(): Int = 0

    override fun moveToAdLoadingState() {
    }

    override fun setLoadedListener(loadedListener: NativeAdPositioningListener) {
    }

    override fun detach() {
    }
}
