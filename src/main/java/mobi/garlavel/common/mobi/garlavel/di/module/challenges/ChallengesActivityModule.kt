/*
 * Wires the challenges feature's API interfaces to app-side implementations for one activity. Each
 * provider is tagged @ActivityScope, so a component of that scope hands the same instance to every
 * consumer within it. Navigation and banner visibility delegate to app controllers. The
 * rewarded-ad provider wraps a controller picked by its qualifier name, together with a criterion.
 */
package mobi.garlavel.common.mobi.garlavel.di.module.challenges

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Named
import mobi.garlavel.challenges.api.di.BannerVisibilityProvider
import mobi.garlavel.challenges.api.di.ChallengesExternalNavigator
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedResultProvider
import mobi.garlavel.common.mobi.garlavel.challenges.ChallengesExternalNavigatorImpl
import mobi.garlavel.common.mobi.garlavel.challenges.rewarded.ChallengesRewardedControllerProviderImpl
import mobi.garlavel.common.mobi.garlavel.challenges.rewarded.ChallengesRewardedResultProviderImpl
import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.criterions.AdmobChallengeRewardedCriterion
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.studio.OpenStudioInteractor

@Module
class ChallengesActivityModule {

    /**
     * The studio interactor and activity arrive as Dagger Lazy handles. They are resolved only
     * when the navigator first calls get() on them, not when the navigator is built.
     */
    @ActivityScope
    @Provides
    fun provideChallengesExternalNavigator(
        studioInteractor: Lazy<OpenStudioInteractor>,
        appCompatActivity: Lazy<AppCompatActivity>,
        rootNavigationController: RootNavigationController
    ): ChallengesExternalNavigator =
        ChallengesExternalNavigatorImpl(studioInteractor, appCompatActivity, rootNavigationController)


    @ActivityScope
    @Provides
    fun provideBannerVisibilityProvider(bannerAdController: BannerAdController): BannerVisibilityProvider =
        object : BannerVisibilityProvider {
            // Maps the boolean to view visibility constants: setVisible(false) passes View.GONE,
            // not View.INVISIBLE.
            override fun setVisible(isVisible: Boolean) {
                bannerAdController.setAdVisible(if (isVisible) View.VISIBLE else View.GONE)
            }
        }

    /**
     * The controller comes from the binding qualified with the exact string
     * CHALLENGE_REWARDED_CONTROLLER. If this name differs from the one on the declared binding,
     * Dagger reports a missing binding when it builds the graph.
     */
    @ActivityScope
    @Provides
    fun provideChallengesRewardedControllerProvider(
        @Named("CHALLENGE_REWARDED_CONTROLLER")
        rewardedInterstitialController: RewardedInterstitialController,
        admobChallengeRewardedCriterion: AdmobChallengeRewardedCriterion,
    ): ChallengesRewardedControllerProvider =
        ChallengesRewardedControllerProviderImpl(rewardedInterstitialController, admobChallengeRewardedCriterion)

    /**
     * Takes no dependencies; the activity scope makes every consumer in the activity component
     * share this one result provider.
     */
    @ActivityScope
    @Provides
    fun provideChallengesRewardedResultProvider(): ChallengesRewardedResultProvider =
        ChallengesRewardedResultProviderImpl()
}
