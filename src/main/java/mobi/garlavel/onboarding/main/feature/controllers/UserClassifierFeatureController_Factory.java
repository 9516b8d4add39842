/*
 * Builds UserClassifierFeatureController objects for Dagger from a provider of
 * UserClassifierCriterion. get() resolves the provider and passes the criterion to newInstance,
 * which calls the controller constructor.
 */
package mobi.garlavel.onboarding.main.feature.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.onboarding.classifier.UserClassifierCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserClassifierFeatureController_Factory implements Factory<UserClassifierFeatureController> {
  /**
   * The criterion is resolved once per get() call, not when the factory is constructed.
   */
  private final Provider<UserClassifierCriterion> criterionProvider;

  public UserClassifierFeatureController_Factory(
      Provider<UserClassifierCriterion> criterionProvider) {
    this.criterionProvider = criterionProvider;
  }

  @Override
  public UserClassifierFeatureController get() {
    // Returns a fresh controller each time, since the factory keeps no instance.
    return newInstance(criterionProvider.get());
  }

  public static UserClassifierFeatureController_Factory create(
      Provider<UserClassifierCriterion> criterionProvider) {
    return new UserClassifierFeatureController_Factory(criterionProvider);
  }

  /**
   * Static path for callers that already hold the criterion.
   */
  public static UserClassifierFeatureController newInstance(UserClassifierCriterion criterion) {
    return new UserClassifierFeatureController(criterion);
  }
}
