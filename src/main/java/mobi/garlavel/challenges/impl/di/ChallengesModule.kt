/*
 * Dagger module of the UI-scoped challenge bindings. Its companion providers create the state and
 * event transformers and re-expose the rewarded-ad, navigation and banner providers taken from
 * ActivityChallengeDependencies, the instance bound by UiChallengeComponent's factory. The
 * abstract bindings map ChallengeReducer to the MVIKotlin Reducer type and the controller
 * implementations to their interfaces.
 */
package mobi.garlavel.challenges.impl.di

import com.arkivanov.mvikotlin.core.store.Reducer
import dagger.Binds
import dagger.Module
import dagger.Provides
import mobi.garlavel.challenges.api.di.ActivityChallengeDependencies
import mobi.garlavel.challenges.api.di.BannerVisibilityProvider
import mobi.garlavel.challenges.api.di.ChallengesExternalNavigator
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedResultProvider
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedStateProvider
import mobi.garlavel.challenges.impl.challenge.domain.ChallengeReducer
import mobi.garlavel.challenges.impl.challenge.domain.ChallengeStore
import mobi.garlavel.challenges.impl.challenge.transformers.StateToModelTransformer
import mobi.garlavel.challenges.impl.challenge.transformers.UiEventToIntentTransformer
import mobi.garlavel.challenges.impl.challenge.ui.controller.ChallengesController
import mobi.garlavel.challenges.impl.challenge.ui.controller.ChallengesControllerImpl
import mobi.garlavel.challenges.impl.popup.transformers.UiPopupEventsToIntentsTransformer
import mobi.garlavel.challenges.impl.popup.ui.controller.PopupChallengeController
import mobi.garlavel.challenges.impl.popup.ui.controller.PopupChallengeControllerImpl
import mobi.garlavel.common.di.UiFeatureScope

@Module
internal abstract class ChallengesModule {

    companion object {

        /**
         * The ad flag is read once, when the transformer is first created in a UI scope. A later
         * change in isAdEnabled() does not reach this instance. The controller provider comes from
         * the scoped binding further down.
         */
        @UiFeatureScope
        @Provides
        fun provideStateToModelTransformer(
            rewardedControllerProvider: ChallengesRewardedControllerProvider,
        ) = StateToModelTransformer(rewardedControllerProvider.isAdEnabled())

        @UiFeatureScope
        @Provides
        fun provideUiEventToIntentTransformer() = UiEventToIntentTransformer()

        @UiFeatureScope
        @Provides
        fun provideUiPopupEventsToIntentsTransformer() = UiPopupEventsToIntentsTransformer()

        /**
         * Each provider below forwards one getter of ActivityChallengeDependencies. UiFeatureScope
         * caches the result, so each getter is called at most once per UI component.
         */
        @UiFeatureScope
        @Provides
        fun provideChallengeRewardStateProvider(
            dependencies: ActivityChallengeDependencies,
        ): ChallengesRewardedStateProvider {
            return dependencies.getChallengesRewardedStateProvider()
        }

        @UiFeatureScope
        @Provides
        fun provideChallengesRewardedControllerProvider(
            dependencies: ActivityChallengeDependencies,
        ): ChallengesRewardedControllerProvider {
            return dependencies.getChallengesRewardedControllerProvider()
        }

        @UiFeatureScope
        @Provides
        fun provideChallengesRewardedResultProvider(
            dependencies: ActivityChallengeDependencies,
        ): ChallengesRewardedResultProvider {
            return dependencies.getChallengesRewardedResultProvider()
        }

        @UiFeatureScope
        @Provides
        fun provideExternalNavigator(
            dependencies: ActivityChallengeDependencies,
        ): ChallengesExternalNavigator {
            return dependencies.getExternalNavigator()
        }

        @UiFeatureScope
        @Provides
        fun provideBannerVisibilityProvider(
            dependencies: ActivityChallengeDependencies,
        ): BannerVisibilityProvider {
            return dependencies.getBannerVisibilityProvider()
        }
    }

    /**
     * Code that asks for the generic Reducer of ChallengeStore state and messages receives
     * ChallengeReducer, shared within the UI scope.
     */
    @UiFeatureScope
    @Binds
    abstract fun bindChallengeReducer(impl: ChallengeReducer): Reducer<ChallengeStore.State, ChallengeStore.Message>

    /**
     * Unlike the scoped bindings above, this binding and the popup controller binding are
     * unscoped. Each injection therefore gets a new implementation instance.
     */
    @Binds
    abstract fun bindChallengesController(impl: ChallengesControllerImpl): ChallengesController

    @Binds
    abstract fun bindPopupChallengeController(impl: PopupChallengeControllerImpl): PopupChallengeController
}
