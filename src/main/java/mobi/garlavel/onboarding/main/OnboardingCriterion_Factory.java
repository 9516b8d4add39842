/*
 * Builds OnboardingCriterion from the feature controllers holder: get() resolves the single
 * provider and passes the result to newInstance, which calls the constructor, so each get()
 * returns a new criterion.
 */
package mobi.garlavel.onboarding.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.onboarding.main.feature.OnboardingFeatureControllersProvider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class OnboardingCriterion_Factory implements Factory<OnboardingCriterion> {
    private final Provider<OnboardingFeatureControllersProvider> featureControllersProvider;

    public OnboardingCriterion_Factory(Provider<OnboardingFeatureControllersProvider> featureControllersProvider) {
        this.featureControllersProvider = featureControllersProvider;
    }

    @Override
    public OnboardingCriterion get() {
        return newInstance(this.featureControllersProvider.get());
    }

    public static OnboardingCriterion_Factory create(Provider<OnboardingFeatureControllersProvider> featureControllersProvider) {
        return new OnboardingCriterion_Factory(featureControllersProvider);
    }

    /**
     * Can be called directly with an already resolved holder, skipping the provider; the argument
     * is passed on unchecked.
     */
    public static OnboardingCriterion newInstance(OnboardingFeatureControllersProvider featureControllers) {
        return new OnboardingCriterion(featureControllers);
    }
}
