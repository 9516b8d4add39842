/*
 * Decides whether native ads may appear in comments and in replies by combining experiment flags
 * with the AdMob native config. Both checks share one shape: the in-house waterfall flag must be
 * on together with that placement's own experiment flag, or else the AdMob config alone enables
 * the placement.
 */
package mobi.garlavel.comments.nativeads.experiment

import javax.inject.Inject
import mobi.garlavel.ads.admob_native.AdmobNativeConfig
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

class NativeAdsInCommentsExperimentCriterion @Inject constructor(
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
        private val admobNativeConfig: AdmobNativeConfig
) : Criterion {

    /**
     * For example, with the waterfall off and isEnabledInComments true, this still returns true.
     */
    fun isNativeAdsInCommentsEnabled() =
        (isInHouseWaterfallEnabled() && appExperimentsHelper.nativeVastAdsInCommentsParams.isVastAdsInCommentsEnabled() ) ||
                admobNativeConfig.isEnabledInComments

    fun isNativeAdsInRepliesEnabled() =
        (isInHouseWaterfallEnabled() && appExperimentsHelper.nativeAdsInRepliesParams.isAdsInRepliesEnabled) ||
                admobNativeConfig.isEnabledInReplies

    /**
     * Shared gate for the in-house path of both checks; when it is false, only AdmobNativeConfig
     * decides.
     */
    private fun isInHouseWaterfallEnabled(): Boolean =
        appExperimentsHelper.nativeCommentsInHouseWaterfallV2.isWaterfallEnabled
}
