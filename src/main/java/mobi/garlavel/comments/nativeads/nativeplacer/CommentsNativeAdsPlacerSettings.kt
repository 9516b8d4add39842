/*
 * Supplies placement settings for comments. Spacing, cache size, request count, delays and
 * gap-free loading are read from the experiments helper's nativeVastAdsInCommentsParams. The
 * removal switch and skipBeforeRemove come from the features helper's removingAdsInCommentsParams
 * instead. Each value is read once when the object is built, so later changes in the helpers are
 * not seen by an existing instance.
 */
package mobi.garlavel.comments.nativeads.nativeplacer

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

internal class CommentsNativeAdsPlacerSettings(
    appExperimentsHelper: GarlaVelAppExperimentsHelper,
    appFeaturesHelper: GarlaVelAppFeaturesHelper
) : NativeAdsPlacementSettings {
    override val elementsCountToInsertion: Int = appExperimentsHelper.nativeVastAdsInCommentsParams.elementsCountToInsertion.toInt()
    override val nativeAdsCacheSize: Int = appExperimentsHelper.nativeVastAdsInCommentsParams.nativeAdsCacheSize.toInt()
    override val optimalCommentsCountPerRequest: Int =
        appExperimentsHelper.nativeVastAdsInCommentsParams.nativeAdsInCommentsExperimentMaxRequestCount.toInt()
    /**
     * The delays are passed through without conversion, unlike the counts above, which go through
     * toInt().
     */
    override val initRequestRecommendedTimeout: Long =
        appExperimentsHelper.nativeVastAdsInCommentsParams.nativeAdsInCommentsExperimentInitDelay
    override val nextRequestsRecommendedTimeout: Long =
        appExperimentsHelper.nativeVastAdsInCommentsParams.nativeAdsInCommentsExperimentNextDelay
    override val isLoadingWithoutGapsEnabled: Boolean =
        appExperimentsHelper.nativeVastAdsInCommentsParams.nativeAdsInCommentsIsLoadingWithoutGapsEnabled
    /**
     * Removal is governed by a feature flag, independent of the experiment that supplies the
     * insertion parameters.
     */
    override val isDeletingEnabled: Boolean = appFeaturesHelper.removingAdsInCommentsParams.isEnabled
    override val skipBeforeRemove: Int = appFeaturesHelper.removingAdsInCommentsParams.skipBeforeRemove.toInt()
}
