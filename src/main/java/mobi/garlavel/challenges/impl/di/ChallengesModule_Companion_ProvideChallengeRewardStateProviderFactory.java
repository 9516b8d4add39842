/*
 * Supplies the ChallengesRewardedStateProvider binding. It resolves ActivityChallengeDependencies
 * from its provider and passes it to
 * ChallengesModule.Companion.provideChallengeRewardStateProvider, and the module's result must be
 * non-null before it is returned.
 */
package mobi.garlavel.challenges.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.ActivityChallengeDependencies;
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedStateProvider;

/**
 * Only the scope name is recorded here; get holds no cached value and calls the module again on
 * every request.
 */
@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class ChallengesModule_Companion_ProvideChallengeRewardStateProviderFactory implements Factory<ChallengesRewardedStateProvider> {
    private final Provider<ActivityChallengeDependencies> dependenciesProvider;

    public ChallengesModule_Companion_ProvideChallengeRewardStateProviderFactory(
            Provider<ActivityChallengeDependencies> dependenciesProvider) {
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public ChallengesRewardedStateProvider get() {
        // The dependencies provider is resolved again on each call, so this factory never keeps
        // its own copy of the dependencies object.
        return provideChallengeRewardStateProvider(dependenciesProvider.get());
    }

    public static ChallengesModule_Companion_ProvideChallengeRewardStateProviderFactory create(
            Provider<ActivityChallengeDependencies> dependenciesProvider) {
        return new ChallengesModule_Companion_ProvideChallengeRewardStateProviderFactory(dependenciesProvider);
    }

    public static ChallengesRewardedStateProvider provideChallengeRewardStateProvider(
            ActivityChallengeDependencies dependencies) {
        // A null result from the module method makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(ChallengesModule.Companion.provideChallengeRewardStateProvider(dependencies));
    }
}
