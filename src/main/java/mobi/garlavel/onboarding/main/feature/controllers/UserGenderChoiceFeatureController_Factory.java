/*
 * Builds UserGenderChoiceFeatureController objects for Dagger from a provider of
 * UserGenderChoiceOnboardingCriterion. get() resolves the provider and forwards the criterion to
 * newInstance, which calls the controller constructor.
 */
package mobi.garlavel.onboarding.main.feature.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.onboarding.gender.criterion.UserGenderChoiceOnboardingCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserGenderChoiceFeatureController_Factory implements Factory<UserGenderChoiceFeatureController> {
  /**
   * Kept as a provider so the criterion is fetched per get() call rather than when the factory is
   * created.
   */
  private final Provider<UserGenderChoiceOnboardingCriterion> criterionProvider;

  public UserGenderChoiceFeatureController_Factory(
      Provider<UserGenderChoiceOnboardingCriterion> criterionProvider) {
    this.criterionProvider = criterionProvider;
  }

  @Override
  public UserGenderChoiceFeatureController get() {
    // Each call constructs a new controller, and no instance is cached.
    return newInstance(criterionProvider.get());
  }

  public static UserGenderChoiceFeatureController_Factory create(
      Provider<UserGenderChoiceOnboardingCriterion> criterionProvider) {
    // Static shortcut, equivalent to calling the constructor with the same provider.
    return new UserGenderChoiceFeatureController_Factory(criterionProvider);
  }

  public static UserGenderChoiceFeatureController newInstance(
      UserGenderChoiceOnboardingCriterion criterion) {
    return new UserGenderChoiceFeatureController(criterion);
  }
}
