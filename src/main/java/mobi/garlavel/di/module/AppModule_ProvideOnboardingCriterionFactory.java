/*
 * Supplies the singleton-scoped OnboardingCriterion by passing the
 * OnboardingFeatureControllersProvider to AppModule's provideOnboardingCriterion. That provider
 * object is fetched only when get() runs, and the returned criterion must be non-null.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.onboarding.main.OnboardingCriterion;
import mobi.garlavel.onboarding.main.feature.OnboardingFeatureControllersProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideOnboardingCriterionFactory implements Factory<OnboardingCriterion> {
  private final AppModule module;

  /**
   * A Provider whose get() returns the OnboardingFeatureControllersProvider object itself.
   */
  private final Provider<OnboardingFeatureControllersProvider> onboardingFeatureControllersProvider;

  public AppModule_ProvideOnboardingCriterionFactory(
      AppModule module,
      Provider<OnboardingFeatureControllersProvider> onboardingFeatureControllersProvider) {
    this.module = module;
    this.onboardingFeatureControllersProvider = onboardingFeatureControllersProvider;
  }

  @Override
  public OnboardingCriterion get() {
    // The controllers provider is resolved per call; the factory stores nothing between calls.
    return provideOnboardingCriterion(module, onboardingFeatureControllersProvider.get());
  }

  public static AppModule_ProvideOnboardingCriterionFactory create(
      AppModule module,
      Provider<OnboardingFeatureControllersProvider> onboardingFeatureControllersProvider) {
    return new AppModule_ProvideOnboardingCriterionFactory(
        module, onboardingFeatureControllersProvider);
  }

  public static OnboardingCriterion provideOnboardingCriterion(
      AppModule instance, OnboardingFeatureControllersProvider featureControllersProvider) {
    // A null criterion from the module is turned into a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOnboardingCriterion(featureControllersProvider));
  }
}
