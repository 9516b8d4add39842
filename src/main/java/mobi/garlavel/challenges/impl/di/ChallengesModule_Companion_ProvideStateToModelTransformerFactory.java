/*
 * Supplies the StateToModelTransformer binding. Unlike the sibling factories, it does not take
 * ActivityChallengeDependencies. Its only input is a ChallengesRewardedControllerProvider, which
 * it resolves on each get call and passes to
 * ChallengesModule.Companion.provideStateToModelTransformer.
 */
package mobi.garlavel.challenges.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider;
import mobi.garlavel.challenges.impl.challenge.transformers.StateToModelTransformer;

/**
 * The scope is only recorded here; this class holds no transformer between get calls.
 */
@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class ChallengesModule_Companion_ProvideStateToModelTransformerFactory implements Factory<StateToModelTransformer> {
    private final Provider<ChallengesRewardedControllerProvider> rewardedControllerProvider;

    public ChallengesModule_Companion_ProvideStateToModelTransformerFactory(
            Provider<ChallengesRewardedControllerProvider> rewardedControllerProvider) {
        this.rewardedControllerProvider = rewardedControllerProvider;
    }

    @Override
    public StateToModelTransformer get() {
        // The rewarded controller provider is asked again on every call, so each transformer is
        // built from whatever that provider currently returns.
        return provideStateToModelTransformer(rewardedControllerProvider.get());
    }

    public static ChallengesModule_Companion_ProvideStateToModelTransformerFactory create(
            Provider<ChallengesRewardedControllerProvider> rewardedControllerProvider) {
        return new ChallengesModule_Companion_ProvideStateToModelTransformerFactory(rewardedControllerProvider);
    }

    public static StateToModelTransformer provideStateToModelTransformer(
            ChallengesRewardedControllerProvider rewardedControllerProvider) {
        // A null transformer from the module method makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(ChallengesModule.Companion.provideStateToModelTransformer(rewardedControllerProvider));
    }
}
