/*
 * Chooses which of the three named rewarded controllers the fragment's graph sees, based on a
 * string argument of the fragment. It also binds the concrete Admob controller implementation to
 * its interface within fragment scope.
 */
package mobi.garlavel.interstitial.rewarded.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.AdmobRewardedSource
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController
import mobi.garlavel.interstitial.rewarded.ui.AdmobRewardedInterstitialLoaderFragment
import mobi.garlavel.interstitial.rewarded.ui.controller.AdmobRewardedInterstitialController
import mobi.garlavel.interstitial.rewarded.ui.controller.AdmobRewardedInterstitialControllerImpl

@Module(includes = [AdmobRewardedInterstitialModule.Bindings::class])
class AdmobRewardedInterstitialModule {

    /**
     * Unscoped, so each injection reads the argument again. The fragment must have arguments, or
     * the !! throws. A missing key yields an empty string, which matches no enum name and falls to
     * the RuntimeException. For example, "SHOP", the name of AdmobRewardedSource.SHOP, selects
     * shopController.
     */
    @Provides
    fun provideRewardedInterstitialController(
        fragment: AdmobRewardedInterstitialLoaderFragment,
        @Named("CHALLENGE_REWARDED_CONTROLLER") challengesController: RewardedInterstitialController,
        @Named("OPEN_STUDIO_REWARDED_CONTROLLER") openStudioController: RewardedInterstitialController,
        @Named("SHOP_REWARDED_CONTROLLER") shopController: RewardedInterstitialController,
    ): RewardedInterstitialController =
        when (val source = fragment.arguments!!.getString("SourceCallRewardedAd", "")) {
            AdmobRewardedSource.CHALLENGES.name -> challengesController
            AdmobRewardedSource.OPEN_STUDIO.name -> openStudioController
            AdmobRewardedSource.SHOP.name -> shopController
            else -> throw RuntimeException("Doesn't support source type: $source")
        }

    @Module
    abstract class Bindings {

        /**
         * One AdmobRewardedInterstitialControllerImpl per component, shared by every injection
         * point of the interface.
         */
        @Binds
        @FragmentScope
        abstract fun bindAdmobRewordedInterstitialController(impl: AdmobRewardedInterstitialControllerImpl): AdmobRewardedInterstitialController
    }
}
