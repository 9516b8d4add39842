/*
 * Supplies placement settings for replies. Request count, delays and gap-free loading are reused
 * from the comments parameters, and the removal switch and skipBeforeRemove come from the features
 * helper. Only insertion spacing and cache size come from reply-specific params. Spacing switches
 * to admob's repliesInsertionCount while the admob experiment is on.
 */
package mobi.garlavel.comments.nativeads.nativeplacer

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

internal class RepliesAdsPlacerSettings(
    appExperimentsHelper: GarlaVelAppExperimentsHelper,
    appFeaturesHelper: GarlaVelAppFeaturesHelper
) : NativeAdsPlacementSettings {
    /**
     * Admob affects only spacing; the cache size below stays on nativeAdsInRepliesParams either
     * way.
     */
    override val elementsCountToInsertion: Int = if (appExperimentsHelper.admobNative.isExperimentEnabled()) {
        appExperimentsHelper.admobNative.repliesInsertionCount.toInt()
    } else {
        appExperimentsHelper.nativeAdsInRepliesParams.elementsCountToInsertion.toInt()
    }

    override val nativeAdsCacheSize: Int = appExperimentsHelper.nativeAdsInRepliesParams.nativeAdsCacheSize.toInt()
    /**
     * Read from the comments parameters, so tuning those also changes reply loading.
     */
    override val optimalCommentsCountPerRequest: Int =
        appExperimentsHelper.nativeVastAdsInCommentsParams.nativeAdsInCommentsExperimentMaxRequestCount.toInt()
    override val initRequestRecommendedTimeout: Long = appExperimentsHelper.nativeVastAdsInCommentsParams.nativeAdsInCommentsExperimentInitDelay
    override val nextRequestsRecommendedTimeout: Long =
        appExperimentsHelper.nativeVastAdsInCommentsParams.nativeAdsInCommentsExperimentNextDelay
    override val isLoadingWithoutGapsEnabled: Boolean =
        appExperimentsHelper.nativeVastAdsInCommentsParams.nativeAdsInCommentsIsLoadingWithoutGapsEnabled
    override val isDeletingEnabled: Boolean = appFeaturesHelper.removingAdsInCommentsParams.isEnabled
    override val skipBeforeRemove: Int = appFeaturesHelper.removingAdsInCommentsParams.skipBeforeRemove.toInt()
}
