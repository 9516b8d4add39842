/*
 * Builds ChallengesControllerImpl for dependency injection from five providers: a store factory, a
 * state-to-model transformer, a UI-event-to-intent transformer, a banner visibility provider and a
 * rewarded controller provider. The static create method wraps the providers in a factory. Each
 * get call resolves all five providers and hands the results to newInstance, which calls the
 * controller's constructor in the same argument order. Code that already holds the five instances
 * can call newInstance directly and skip the providers.
 */
package mobi.garlavel.challenges.impl.challenge.ui.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.BannerVisibilityProvider;
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider;
import mobi.garlavel.challenges.impl.challenge.domain.ChallengeStoreFactory;
import mobi.garlavel.challenges.impl.challenge.transformers.StateToModelTransformer;
import mobi.garlavel.challenges.impl.challenge.transformers.UiEventToIntentTransformer;

/**
 * The scope annotation names no scope, and get builds a fresh controller on every call, so nothing
 * in this class reuses an earlier instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengesControllerImpl_Factory implements Factory<ChallengesControllerImpl> {
    /**
     * Providers are kept instead of resolved values so that each get call asks them again; whether
     * that yields shared or new objects is up to each provider.
     */
    private final Provider<ChallengeStoreFactory> challengeStoreFactoryProvider;
    private final Provider<StateToModelTransformer> stateToModelTransformerProvider;
    private final Provider<UiEventToIntentTransformer> uiEventToIntentTransformerProvider;
    private final Provider<BannerVisibilityProvider> bannerVisibilityProviderProvider;
    private final Provider<ChallengesRewardedControllerProvider> rewardedControllerProviderProvider;

    public ChallengesControllerImpl_Factory(Provider<ChallengeStoreFactory> challengeStoreFactoryProvider, Provider<StateToModelTransformer> stateToModelTransformerProvider, Provider<UiEventToIntentTransformer> uiEventToIntentTransformerProvider, Provider<BannerVisibilityProvider> bannerVisibilityProviderProvider, Provider<ChallengesRewardedControllerProvider> rewardedControllerProviderProvider) {
        this.challengeStoreFactoryProvider = challengeStoreFactoryProvider;
        this.stateToModelTransformerProvider = stateToModelTransformerProvider;
        this.uiEventToIntentTransformerProvider = uiEventToIntentTransformerProvider;
        this.bannerVisibilityProviderProvider = bannerVisibilityProviderProvider;
        this.rewardedControllerProviderProvider = rewardedControllerProviderProvider;
    }

    @Override
    public ChallengesControllerImpl get() {
        // Java evaluates the arguments left to right, so the store factory provider is asked first
        // and the rewarded controller provider last; an exception from any provider stops
        // construction before the controller constructor runs.
        return newInstance(challengeStoreFactoryProvider.get(), stateToModelTransformerProvider.get(), uiEventToIntentTransformerProvider.get(), bannerVisibilityProviderProvider.get(), rewardedControllerProviderProvider.get());
    }

    public static ChallengesControllerImpl_Factory create(
            Provider<ChallengeStoreFactory> challengeStoreFactoryProvider,
            Provider<StateToModelTransformer> stateToModelTransformerProvider,
            Provider<UiEventToIntentTransformer> uiEventToIntentTransformerProvider,
            Provider<BannerVisibilityProvider> bannerVisibilityProviderProvider,
            Provider<ChallengesRewardedControllerProvider> rewardedControllerProviderProvider) {
        return new ChallengesControllerImpl_Factory(challengeStoreFactoryProvider, stateToModelTransformerProvider, uiEventToIntentTransformerProvider, bannerVisibilityProviderProvider, rewardedControllerProviderProvider);
    }

    /**
     * Arguments are passed by position, so their order must match the controller constructor's
     * parameter order exactly.
     */
    public static ChallengesControllerImpl newInstance(ChallengeStoreFactory challengeStoreFactory,
            StateToModelTransformer stateToModelTransformer,
            UiEventToIntentTransformer uiEventToIntentTransformer,
            BannerVisibilityProvider bannerVisibilityProvider,
            ChallengesRewardedControllerProvider rewardedControllerProvider) {
        return new ChallengesControllerImpl(challengeStoreFactory, stateToModelTransformer, uiEventToIntentTransformer, bannerVisibilityProvider, rewardedControllerProvider);
    }
}
