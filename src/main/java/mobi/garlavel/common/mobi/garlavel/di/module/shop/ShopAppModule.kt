/*
 * Provides the app-wide shop API bindings, adapting auth, experiments, invitations and rewarded
 * ads to interfaces the shop module declares. The abstract class holds the @Binds method, and
 * every @Provides method sits in the companion object. The rewarded controller is the one
 * @Singleton binding here. It is created once under the SHOP_REWARDED_CONTROLLER qualifier, and
 * that same instance feeds both the rewarded ad API and the rewarded state provider.
 */
package mobi.garlavel.common.mobi.garlavel.di.module.shop

import android.content.Context
import co.`milavia`.bricks.ads.util.init.lazy.GoogleInitializer
import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.common.ComponentsFactory
import mobi.garlavel.common.mobi.garlavel.invitation.InvitationController
import mobi.garlavel.common.mobi.garlavel.shop.ShopCriterion
import mobi.garlavel.common.mobi.garlavel.shop.ShopInnerEventsTracker
import mobi.garlavel.common.mobi.garlavel.shop.ShopRewardedAdApiImpl
import mobi.garlavel.common.model.RewardedState
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.rewarded.FakeRewardedController
import mobi.garlavel.interstitial.rewarded.RealRewardedController
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController
import mobi.garlavel.shop.api.ShopApi
import mobi.garlavel.shop.api.di.ExperimentsProvider
import mobi.garlavel.shop.api.di.ShopAnalyticsProvider
import mobi.garlavel.shop.api.di.ShopAuthInformationProvider
import mobi.garlavel.shop.api.di.ShopInvitationProvider
import mobi.garlavel.shop.api.di.ShopRewardedAdApi
import mobi.garlavel.shop.api.di.ShopRewardedStateProvider
import mobi.garlavel.shop.api.model.experiments.DefaultExperiment
import mobi.garlavel.shop.api.model.experiments.StoreScreenHint
import mobi.garlavel.social.auth.AuthSessionManager

@Module
abstract class ShopAppModule {

    @Binds
    @Reusable
    abstract fun bindsShopAnalytics(
        shopInnerEventsTracker: ShopInnerEventsTracker
    ): ShopAnalyticsProvider

    companion object {
        /**
         * Shared qualifier for the rewarded controller binding and both places that inject it.
         * Using the constant keeps the producer and its consumers matched.
         */
        const val SHOP_REWARDED_CONTROLLER = "SHOP_REWARDED_CONTROLLER"
        @Provides
        @Reusable
        fun provideAuthInformation(authSessionManager: AuthSessionManager): ShopAuthInformationProvider =
            object : ShopAuthInformationProvider {
                // A getter rather than a stored value, so each read asks the session manager again
                // and reflects logins that happen after the provider was created.
                override val isAuthorized: Boolean get() = authSessionManager.isUserLoggedIn
            }

        @Provides
        @Reusable
        fun provideExperimentsProvider(experimentsHelper: GarlaVelAppExperimentsHelper): ExperimentsProvider =
            object : ExperimentsProvider {
                // Rebuilt on every read from the helper's current values, copying four fields into
                // the shop API's own StoreScreenHint type.
                override val storeScreenHint: StoreScreenHint get() {
                    val storeScreenHint = experimentsHelper.storeScreenHint
                    return StoreScreenHint(
                        storeScreenHint.isExpEnabled(),
                        storeScreenHint.buttonHintText,
                        storeScreenHint.buttonHintTextHi,
                        storeScreenHint.buttonHintClose
                    )
                }

                override val storeStartCoins: DefaultExperiment get() {
                    val startCoins = experimentsHelper.storeStartCoins

                    return DefaultExperiment(startCoins.isExpEnabled())
                }

                override val storeAuth: DefaultExperiment get() =
                    DefaultExperiment(experimentsHelper.storeAuth.isExpEnabled())

                override val storeDailyRewards: DefaultExperiment get() =
                    DefaultExperiment(experimentsHelper.storeDailyRewards.isExpEnabled())
            }

        @Provides
        @Reusable
        fun provideShopApi(componentsFactory: ComponentsFactory): ShopApi =
            componentsFactory.get(ShopApi::class)

        @Provides
        @Reusable
        fun provideShopInvitationProvider(invitationController: InvitationController): ShopInvitationProvider =
            object : ShopInvitationProvider {
                // Passes through the nullable link from generateLink, adding no caching or
                // fallback.
                override suspend fun getLink(): String? =
                    invitationController.generateLink()

                override suspend fun initLink() {
                    invitationController.initLink()
                }
            }


        @Provides
        @Reusable
        fun provideShopRewardedApi(
            @Named(SHOP_REWARDED_CONTROLLER)
            rewardedInterstitialController: RewardedInterstitialController,
            shopCriterion: ShopCriterion,
        ): ShopRewardedAdApi =
            ShopRewardedAdApiImpl(rewardedInterstitialController, shopCriterion)


        /**
         * The criterion is read once, when the singleton is first created, so later changes to
         * rewarded availability do not swap the controller within that component. The other
         * dependencies are Lazy, so the fake branch never resolves the experiments helper, Google
         * initializer, analytics or context.
         */
        @Provides
        @Singleton
        @Named(SHOP_REWARDED_CONTROLLER)
        fun provideShopRewardedController(
            experementsHelper: Lazy<GarlaVelAppExperimentsHelper>,
            @Named("app_google_initializer") googleInitializer: Lazy<GoogleInitializer>,
            admobAdAnalytics: Lazy<AdmobAdAnalytics>,
            context: Lazy<Context>,
            shopCriterion: ShopCriterion,
        ): RewardedInterstitialController =
            if (shopCriterion.isRewardedEnabled()) {
                // Timeout, cache limit and ad unit come from the criterion, while the
                // background-initialization flag comes from the experiments helper. The literal
                // in_store is passed as the final argument.
                RealRewardedController(
                    experementsHelper.get().backgroundThreadGoogleInitialization.isEnabled,
                    googleInitializer.get(),
                    admobAdAnalytics.get(),
                    context.get(),
                    shopCriterion.adTimeout,
                    shopCriterion.adCacheLimit,
                    shopCriterion.adUnit,
                    "in_store"
                )
            } else {
                FakeRewardedController()
            }

        @Provides
        @Reusable
        fun provideShopRewardedStateProvider(
            @Named(SHOP_REWARDED_CONTROLLER)
            rewardedInterstitialController: RewardedInterstitialController,
        ): ShopRewardedStateProvider {
            // The flow is read from the controller once, while the provider is built, and the same
            // flow object is returned on every access to rewardedState.
            val rewardedStateFlow = rewardedInterstitialController.rewardedStateFlow
            return object : ShopRewardedStateProvider {
                override val rewardedState: Flow<RewardedState> = rewardedStateFlow
            }
        }
    }

}
