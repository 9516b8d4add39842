/*
 * Combines A/B experiment flags, one feature flag and three injected criteria into yes/no checks
 * that decide whether an interstitial may run and on which triggers. isInterstitialActionEnabled
 * is the overall gate and calls the per-trigger checks below. Nothing is cached, so each call
 * reads the current flag values.
 */
package mobi.garlavel.interstitial.action.criterions

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion
import javax.inject.Inject

class InterstitialActionCriterion @Inject constructor(
    private val abExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val interstitialOnButtonCriterion: InterstitialOnButtonCriterion,
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
) {
    /**
     * The && short-circuits, so when the interstitialAction experiment is off no trigger check or
     * button criterion is queried. Any one trigger is enough to pass. Quick back is not listed,
     * but it cannot be on unless app-left is, and app-left is listed.
     */
    fun isInterstitialActionEnabled(): Boolean {
        return abExperimentsHelper.interstitialAction.isExperimentEnabled() &&
            (isInterstitialOnAppLeftEnabled()
                || isInterstitialOnRepublishingEnabled()
                || isInterstitialOnSaveEnabled()
                || isInterstitialInDepthWithFacebookEnabled()
                || isInterstitialOnShareEnabled()
                || interstitialOnButtonCriterion.isInterstitialButtonElementCanBeShown())
    }

    /**
     * Repeats the interstitialAction experiment check, so this stays false on its own without the
     * outer gate. It is also off whenever either vertical feed variant is enabled.
     */
    fun isInterstitialInDepthWithFacebookEnabled(): Boolean {
        return abExperimentsHelper.interstitialOnDepthWithFacebookExperiment.isExperimentEnabled() &&
            !verticalFeedCriterion.isVerticalFeedEnabled &&
            abExperimentsHelper.interstitialAction.isExperimentEnabled() &&
            !verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled
    }

    /**
     * The storeSafeModeAndroid feature turns this off even when the experiment is on.
     */
    fun isInterstitialOnAppLeftEnabled(): Boolean {
        return abExperimentsHelper.interstitialOnAppLeft.isExperimentEnabled() &&
            !appFeaturesHelper.storeSafeModeAndroid.isEnabled
    }

    /**
     * Built on app-left, so it is also blocked by store safe mode.
     */
    fun isInterstitialOnQuickBackEnabled(): Boolean {
        return abExperimentsHelper.quickBackInterstitial.isQuickBackInterstitialEnabled &&
            isInterstitialOnAppLeftEnabled()
    }

    fun isInterstitialOnRepublishingEnabled(): Boolean {
        return abExperimentsHelper.interstitialOnRepublishing.isExperimentEnabled()
    }

    fun isInterstitialOnSaveEnabled(): Boolean {
        return abExperimentsHelper.interstitialOnSave.isExperimentEnabled()
    }

    fun isInterstitialOnShareEnabled(): Boolean {
        return abExperimentsHelper.interstitialOnShare.isExperimentEnabled()
    }
}
