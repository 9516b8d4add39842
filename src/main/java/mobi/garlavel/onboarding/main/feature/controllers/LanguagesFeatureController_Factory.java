/*
 * Builds LanguagesFeatureController objects for Dagger from a provider of
 * OnboardingTongueExperimentManager. get() resolves the provider and forwards the manager to
 * newInstance, which calls the controller constructor.
 */
package mobi.garlavel.onboarding.main.feature.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.onboarding.tongue.OnboardingTongueExperimentManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguagesFeatureController_Factory implements Factory<LanguagesFeatureController> {
  /**
   * Held as a provider so the manager is resolved per get() call, not when the factory is built.
   */
  private final Provider<OnboardingTongueExperimentManager> experimentManagerProvider;

  public LanguagesFeatureController_Factory(
      Provider<OnboardingTongueExperimentManager> experimentManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
  }

  @Override
  public LanguagesFeatureController get() {
    // Returns a new controller on every call. Whether the manager itself is shared between
    // controllers depends on the provider.
    return newInstance(experimentManagerProvider.get());
  }

  public static LanguagesFeatureController_Factory create(
      Provider<OnboardingTongueExperimentManager> experimentManagerProvider) {
    return new LanguagesFeatureController_Factory(experimentManagerProvider);
  }

  public static LanguagesFeatureController newInstance(
      OnboardingTongueExperimentManager experimentManager) {
    return new LanguagesFeatureController(experimentManager);
  }
}
