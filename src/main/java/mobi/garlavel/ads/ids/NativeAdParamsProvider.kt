package mobi.garlavel.ads.ids

import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion
import mobi.garlavel.app.inHouseNative.InHouseNativeCriterion
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Whether a screen gets native ads, and how many loaded native ads the repositories keep ready.
 */
class NativeAdParamsProvider @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val maxNativeAdsCriterion: MaxNativeAdsCriterion,
    private val inHouseNativeCriterion: InHouseNativeCriterion
) {

    /**
     * A fragment that is not attached to an activity gets no ads.
     */
    fun isNativeAdAvailable(fragment: Fragment): Boolean = fragment.activity != null

    /**
     * The cache size of the comments and replies repositories.
     */
    fun getNativeAdCacheSize(): Int =
        experimentsHelper.nativeCommentsInHouseWaterfallV2.nativeAdsCacheSize.toInt()

    /**
     * The cache size of the new gallery's feed: the MAX native one while MAX native is on.
     */
    fun getNativeAdCacheSizeNewGallery(): Int =
        if (maxNativeAdsCriterion.isMaxNativeEnabled()) {
            maxNativeAdsCriterion.feedAdsCacheSize.toInt()
        } else {
            inHouseNativeCriterion.feedAdsCacheSize.toInt()
        }
}
