/*
 * Dagger module that wires the challenges feature: it gets ChallengesApi from the shared
 * ComponentsFactory and builds one rewarded-ad controller for challenges.
 * AdmobChallengeRewardedCriterion picks the controller once, and it is published under the
 * CHALLENGE_REWARDED_CONTROLLER name. The state provider binding asks for that same named
 * controller, so both share one instance within the component.
 */
package mobi.garlavel.di.module.challenges

import android.content.Context

import co.`milavia`.bricks.ads.util.init.lazy.GoogleInitializer

import dagger.Module
import dagger.Provides
import dagger.Reusable

import javax.inject.Named
import javax.inject.Singleton

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.challenges.ChallengesCriterion
import mobi.garlavel.challenges.api.ChallengesApi
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedStateProvider
import mobi.garlavel.challenges.rewarded.ChallengesRewardedStateProviderImpl
import mobi.garlavel.common.ComponentsFactory
import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.criterions.AdmobChallengeRewardedCriterion
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.rewarded.FakeRewardedController
import mobi.garlavel.interstitial.rewarded.RealRewardedController
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController

@Module
class ChallengesAppModule {

    companion object {
        /**
         * Qualifier name used by both the controller provider and its consumer; both sides must
         * use this constant, or Dagger cannot match the binding.
         */
        const val CHALLENGE_REWARDED_CONTROLLER = "CHALLENGE_REWARDED_CONTROLLER"
    }

    @Provides
    @Reusable
    fun provideChallengesApi(componentsFactory: ComponentsFactory): ChallengesApi = componentsFactory.get(ChallengesApi::class)

    @Provides
    @Singleton
    @Named(CHALLENGE_REWARDED_CONTROLLER)
    fun provideRewardedChallengeInterstitialController(
            rewardedCriterion: AdmobChallengeRewardedCriterion,
            experementsHelper: GarlaVelAppExperimentsHelper,
            @Named("app_google_initializer") googleInitializer: GoogleInitializer,
            admobAdAnalytics: AdmobAdAnalytics,
            context: Context,
            challengesCriterion: ChallengesCriterion): RewardedInterstitialController {
        // The choice is made once, when the singleton is first created, and is not checked again;
        // a later change in the criterion has no effect until a new component is built.
        return if (rewardedCriterion.isRewardedEnabled()) {
            RealRewardedController(
                    experementsHelper.backgroundThreadGoogleInitialization.isEnabled,
                    googleInitializer,
                    admobAdAnalytics,
                    context,
                    challengesCriterion.adTimeoutSeconds,
                    challengesCriterion.adCacheSize,
                    challengesCriterion.admobAdUnit,
                    "on_challenge"
            )
        } else {
            // When rewarded ads are off, a FakeRewardedController is bound instead, so consumers
            // always get a controller of the same type.
            FakeRewardedController()
        }
    }

    @Provides
    @Singleton
    fun provideChallengesRewardedStateController(@Named(CHALLENGE_REWARDED_CONTROLLER) rewardedInterstitialController: RewardedInterstitialController): ChallengesRewardedStateProvider =
            ChallengesRewardedStateProviderImpl(rewardedInterstitialController)
}
