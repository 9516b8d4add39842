/*
 * Supplies placement settings for the horizontal feed. Each varying value comes from the first
 * enabled ad source in a fixed priority order, with the in-house waterfall V2 params as the
 * fallback. Request count, both timeouts and gap-free loading are fixed at zero or false, and
 * deletion is always on. Only insertion spacing, cache size and skipBeforeRemove depend on the
 * experiments.
 */
package mobi.garlavel.comments.nativeads.nativeplacer

import mobi.garlavel.ads.double_native.DoubleNativeConfig
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

internal class HorizontalFeedPlacerSettings(
    appExperimentsHelper: GarlaVelAppExperimentsHelper,
    doubleNativeConfig: DoubleNativeConfig
) : NativeAdsPlacementSettings {
    /**
     * Priority is double native experiment, then max mediation, then admob, then waterfall V2; the
     * first enabled source wins even when several are on.
     */
    override val elementsCountToInsertion: Int =
        if (appExperimentsHelper.doubleNative.isExperimentEnabled) {
            appExperimentsHelper.doubleNative.elementsCountToInsertion.toInt()
        } else if (appExperimentsHelper.maxNativeMediation.isEnabled) {
            appExperimentsHelper.maxNativeMediation.elementsCountToInsertion.toInt()
        } else if (appExperimentsHelper.admobNative.isExperimentEnabled()) {
            appExperimentsHelper.admobNative.nativeInsertionCount.toInt()
        } else {
            appExperimentsHelper.nativeInHouseWaterfallV2.elementsCountToInsertion.toInt()
        }

    /**
     * Cache size has no double native branch, so with double native enabled it still comes from
     * max mediation, admob or the waterfall.
     */
    override val nativeAdsCacheSize: Int = if (appExperimentsHelper.maxNativeMediation.isEnabled) {
        appExperimentsHelper.maxNativeMediation.nativeAdsCacheSize.toInt()
    } else if (appExperimentsHelper.admobNative.isExperimentEnabled()) {
        appExperimentsHelper.admobNative.feedCacheSize.toInt()
    } else appExperimentsHelper.nativeInHouseWaterfallV2.nativeAdsCacheSize.toInt()

    /**
     * These stay at zero or false whatever the experiments say.
     */
    override val optimalCommentsCountPerRequest: Int = 0
    override val initRequestRecommendedTimeout: Long = 0
    override val nextRequestsRecommendedTimeout: Long = 0
    override val isLoadingWithoutGapsEnabled: Boolean = false
    override val isDeletingEnabled: Boolean = true

    /**
     * Here doubleNativeConfig, not the experiment flag used for spacing, chooses the double native
     * branch. A dedicated adsSkipBeforeRemove override outranks mediation. Admob has no branch, so
     * with only admob on, the waterfall value is used.
     */
    override val skipBeforeRemove: Int =
        when {
            doubleNativeConfig.isDoubleNativeEnabled -> {
                doubleNativeConfig.skipBeforeRemove.toInt()
            }
            appExperimentsHelper.adsSkipBeforeRemove.isAdsSkipBeforeRemoveEnabled -> {
                appExperimentsHelper.adsSkipBeforeRemove.skipBeforeRemove.toInt()
            }
            appExperimentsHelper.maxNativeMediation.isEnabled -> {
                appExperimentsHelper.maxNativeMediation.skipBeforeRemove.toInt()
            }
            else -> {
                appExperimentsHelper.nativeInHouseWaterfallV2.skipBeforeRemove.toInt()
            }
        }
}
