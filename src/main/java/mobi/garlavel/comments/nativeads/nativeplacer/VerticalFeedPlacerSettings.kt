/*
 * Supplies placement settings for the vertical feed with the same priority rules as the horizontal
 * feed settings. It reads the vertical-feed variants of max mediation and waterfall V2. Double
 * native, admob and adsSkipBeforeRemove params are the same ones the horizontal feed reads.
 */
package mobi.garlavel.comments.nativeads.nativeplacer

import mobi.garlavel.ads.double_native.DoubleNativeConfig
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

internal class VerticalFeedPlacerSettings(
    appExperimentsHelper: GarlaVelAppExperimentsHelper,
    doubleNativeConfig: DoubleNativeConfig
) : NativeAdsPlacementSettings {
    /**
     * The first enabled source wins: double native experiment, then vertical max mediation, then
     * admob, else vertical waterfall V2. Admob supplies the same nativeInsertionCount as in the
     * horizontal feed.
     */
    override val elementsCountToInsertion: Int =
        if (appExperimentsHelper.doubleNative.isExperimentEnabled) {
            appExperimentsHelper.doubleNative.elementsCountToInsertion.toInt()
        } else if (appExperimentsHelper.maxNativeMediationVerticalFeed.isEnabled) {
            appExperimentsHelper.maxNativeMediationVerticalFeed.elementsCountToInsertion.toInt()
        } else if (appExperimentsHelper.admobNative.isExperimentEnabled()) {
            appExperimentsHelper.admobNative.nativeInsertionCount.toInt()
        } else {
            appExperimentsHelper.nativeInHouseWaterfallVerticalFeedV2.elementsCountToInsertion.toInt()
        }
    /**
     * There is no double native branch. Cache size follows vertical max mediation, then admob's
     * shared feedCacheSize, then the vertical waterfall.
     */
    override val nativeAdsCacheSize: Int = if (appExperimentsHelper.maxNativeMediationVerticalFeed.isEnabled) {
        appExperimentsHelper.maxNativeMediationVerticalFeed.nativeAdsCacheSize.toInt()
    } else if (appExperimentsHelper.admobNative.isExperimentEnabled()) {
        (appExperimentsHelper.admobNative.feedCacheSize).toInt()
    } else appExperimentsHelper.nativeInHouseWaterfallVerticalFeedV2.nativeAdsCacheSize.toInt()
    /**
     * Request count, timeouts and gap-free loading are fixed at zero or false, and deletion is
     * always on, regardless of experiments.
     */
    override val optimalCommentsCountPerRequest: Int = 0
    override val initRequestRecommendedTimeout: Long = 0
    override val nextRequestsRecommendedTimeout: Long = 0
    override val isLoadingWithoutGapsEnabled: Boolean = false
    override val isDeletingEnabled: Boolean = true

    /**
     * doubleNativeConfig, not the experiment flag used for spacing, picks the double native
     * branch, so spacing and removal distance can come from different sources. Admob has no branch
     * here and falls through to the vertical waterfall.
     */
    override val skipBeforeRemove: Int =
        when {
            doubleNativeConfig.isDoubleNativeEnabled -> {
                doubleNativeConfig.skipBeforeRemove.toInt()
            }
            appExperimentsHelper.adsSkipBeforeRemove.isAdsSkipBeforeRemoveEnabled -> {
                appExperimentsHelper.adsSkipBeforeRemove.skipBeforeRemove.toInt()
            }
            appExperimentsHelper.maxNativeMediationVerticalFeed.isEnabled -> {
                appExperimentsHelper.maxNativeMediationVerticalFeed.skipBeforeRemove.toInt()
            }
            else -> {
                appExperimentsHelper.nativeInHouseWaterfallVerticalFeedV2.skipBeforeRemove.toInt()
            }
        }
}
