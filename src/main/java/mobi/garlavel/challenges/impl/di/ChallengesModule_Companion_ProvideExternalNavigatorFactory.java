/*
 * Supplies the ChallengesExternalNavigator binding by resolving ActivityChallengeDependencies and
 * passing it to ChallengesModule.Companion.provideExternalNavigator, with a null check on the
 * module's result.
 */
package mobi.garlavel.challenges.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.ActivityChallengeDependencies;
import mobi.garlavel.challenges.api.di.ChallengesExternalNavigator;

/**
 * The UiFeatureScope is recorded as scope metadata only; get calls the module method on every
 * request and caches nothing.
 */
@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class ChallengesModule_Companion_ProvideExternalNavigatorFactory implements Factory<ChallengesExternalNavigator> {
    private final Provider<ActivityChallengeDependencies> dependenciesProvider;

    public ChallengesModule_Companion_ProvideExternalNavigatorFactory(
            Provider<ActivityChallengeDependencies> dependenciesProvider) {
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public ChallengesExternalNavigator get() {
        // The dependencies provider is resolved on every call before the navigator is looked up.
        return provideExternalNavigator(dependenciesProvider.get());
    }

    public static ChallengesModule_Companion_ProvideExternalNavigatorFactory create(
            Provider<ActivityChallengeDependencies> dependenciesProvider) {
        return new ChallengesModule_Companion_ProvideExternalNavigatorFactory(dependenciesProvider);
    }

    public static ChallengesExternalNavigator provideExternalNavigator(
            ActivityChallengeDependencies dependencies) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(ChallengesModule.Companion.provideExternalNavigator(dependencies));
    }
}
