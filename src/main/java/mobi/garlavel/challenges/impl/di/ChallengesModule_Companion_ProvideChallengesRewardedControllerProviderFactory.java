/*
 * Supplies the ChallengesRewardedControllerProvider binding by resolving
 * ActivityChallengeDependencies and passing it to
 * ChallengesModule.Companion.provideChallengesRewardedControllerProvider. The object it supplies
 * has the same type that the controller factory and the state-to-model transformer factory take as
 * an input.
 */
package mobi.garlavel.challenges.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.ActivityChallengeDependencies;
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider;

/**
 * The UiFeatureScope recorded here is not enforced inside this class, because get does no caching
 * of its own.
 */
@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class ChallengesModule_Companion_ProvideChallengesRewardedControllerProviderFactory implements Factory<ChallengesRewardedControllerProvider> {
    private final Provider<ActivityChallengeDependencies> dependenciesProvider;

    public ChallengesModule_Companion_ProvideChallengesRewardedControllerProviderFactory(
            Provider<ActivityChallengeDependencies> dependenciesProvider) {
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public ChallengesRewardedControllerProvider get() {
        // The dependencies are resolved afresh on every get call before they reach the module
        // method.
        return provideChallengesRewardedControllerProvider(dependenciesProvider.get());
    }

    public static ChallengesModule_Companion_ProvideChallengesRewardedControllerProviderFactory create(
            Provider<ActivityChallengeDependencies> dependenciesProvider) {
        return new ChallengesModule_Companion_ProvideChallengesRewardedControllerProviderFactory(dependenciesProvider);
    }

    public static ChallengesRewardedControllerProvider provideChallengesRewardedControllerProvider(
            ActivityChallengeDependencies dependencies) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive a null controller provider.
        return Preconditions.checkNotNullFromProvides(ChallengesModule.Companion.provideChallengesRewardedControllerProvider(dependencies));
    }
}
