/*
 * Supplies the BannerVisibilityProvider binding by taking ActivityChallengeDependencies from a
 * provider and passing it to ChallengesModule.Companion.provideBannerVisibilityProvider. The
 * static provide method adds a null check on the module's result, and get goes through that check
 * on every call.
 */
package mobi.garlavel.challenges.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.ActivityChallengeDependencies;
import mobi.garlavel.challenges.api.di.BannerVisibilityProvider;

/**
 * The UiFeatureScope named here does not make this class cache anything; get calls the module
 * method again each time.
 */
@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class ChallengesModule_Companion_ProvideBannerVisibilityProviderFactory implements Factory<BannerVisibilityProvider> {
    private final Provider<ActivityChallengeDependencies> dependenciesProvider;

    public ChallengesModule_Companion_ProvideBannerVisibilityProviderFactory(Provider<ActivityChallengeDependencies> dependenciesProvider) {
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public BannerVisibilityProvider get() {
        return provideBannerVisibilityProvider(dependenciesProvider.get());
    }

    public static ChallengesModule_Companion_ProvideBannerVisibilityProviderFactory create(
            Provider<ActivityChallengeDependencies> dependenciesProvider) {
        return new ChallengesModule_Companion_ProvideBannerVisibilityProviderFactory(dependenciesProvider);
    }

    public static BannerVisibilityProvider provideBannerVisibilityProvider(
            ActivityChallengeDependencies dependencies) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException, so null never reaches the code being injected.
        return Preconditions.checkNotNullFromProvides(ChallengesModule.Companion.provideBannerVisibilityProvider(dependencies));
    }
}
