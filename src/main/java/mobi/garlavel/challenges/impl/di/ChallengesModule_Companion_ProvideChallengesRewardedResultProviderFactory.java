/*
 * Supplies the ChallengesRewardedResultProvider binding. On each get call it resolves
 * ActivityChallengeDependencies, passes it to
 * ChallengesModule.Companion.provideChallengesRewardedResultProvider and checks that the result is
 * non-null before returning it.
 */
package mobi.garlavel.challenges.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.ActivityChallengeDependencies;
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedResultProvider;

/**
 * The scope is only named here; this class keeps no instance between get calls.
 */
@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class ChallengesModule_Companion_ProvideChallengesRewardedResultProviderFactory implements Factory<ChallengesRewardedResultProvider> {
    private final Provider<ActivityChallengeDependencies> dependenciesProvider;

    public ChallengesModule_Companion_ProvideChallengesRewardedResultProviderFactory(
            Provider<ActivityChallengeDependencies> dependenciesProvider) {
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public ChallengesRewardedResultProvider get() {
        // Each call asks the dependencies provider again, then defers to the static provide method
        // so that the null check is applied.
        return provideChallengesRewardedResultProvider(dependenciesProvider.get());
    }

    public static ChallengesModule_Companion_ProvideChallengesRewardedResultProviderFactory create(
            Provider<ActivityChallengeDependencies> dependenciesProvider) {
        return new ChallengesModule_Companion_ProvideChallengesRewardedResultProviderFactory(dependenciesProvider);
    }

    public static ChallengesRewardedResultProvider provideChallengesRewardedResultProvider(
            ActivityChallengeDependencies dependencies) {
        // A null result from the module method makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(ChallengesModule.Companion.provideChallengesRewardedResultProvider(dependencies));
    }
}
