/*
 * Builds UserAgeChoiceFeatureController objects for Dagger from two providers, one for the
 * age-choice criterion and one for the experiments helper. get() resolves the criterion first,
 * then the helper, and hands both to newInstance, which calls the controller constructor. create()
 * is a static wrapper over this factory's constructor.
 */
package mobi.garlavel.onboarding.main.feature.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.onboarding.age.UserAgeChoiceOnboardingCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAgeChoiceFeatureController_Factory implements Factory<UserAgeChoiceFeatureController> {
  /**
   * Both providers are stored as given and resolved only inside get().
   */
  private final Provider<UserAgeChoiceOnboardingCriterion> criterionProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public UserAgeChoiceFeatureController_Factory(
      Provider<UserAgeChoiceOnboardingCriterion> criterionProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.criterionProvider = criterionProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public UserAgeChoiceFeatureController get() {
    // The order criterion then helper must match newInstance and the controller constructor. Every
    // call builds a new controller from freshly resolved dependencies.
    return newInstance(criterionProvider.get(), experimentsHelperProvider.get());
  }

  public static UserAgeChoiceFeatureController_Factory create(
      Provider<UserAgeChoiceOnboardingCriterion> criterionProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new UserAgeChoiceFeatureController_Factory(criterionProvider, experimentsHelperProvider);
  }

  public static UserAgeChoiceFeatureController newInstance(
      UserAgeChoiceOnboardingCriterion criterion, GarlaVelAppExperimentsHelper experimentsHelper) {
    return new UserAgeChoiceFeatureController(criterion, experimentsHelper);
  }
}
