/*
 * Builds UserAgeChoice2FeatureController objects for Dagger from a provider of
 * UserAgeChoice2Criterion. get() resolves the provider and passes the criterion to newInstance,
 * which calls the controller constructor.
 */
package mobi.garlavel.onboarding.main.feature.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.onboarding.ageV2.UserAgeChoice2Criterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAgeChoice2FeatureController_Factory implements Factory<UserAgeChoice2FeatureController> {
  /**
   * The criterion is looked up lazily, on each get() call.
   */
  private final Provider<UserAgeChoice2Criterion> criterionProvider;

  public UserAgeChoice2FeatureController_Factory(
      Provider<UserAgeChoice2Criterion> criterionProvider) {
    this.criterionProvider = criterionProvider;
  }

  @Override
  public UserAgeChoice2FeatureController get() {
    // Each call returns a distinct controller, and nothing is stored between calls.
    return newInstance(criterionProvider.get());
  }

  public static UserAgeChoice2FeatureController_Factory create(
      Provider<UserAgeChoice2Criterion> criterionProvider) {
    return new UserAgeChoice2FeatureController_Factory(criterionProvider);
  }

  /**
   * Lets callers with a criterion in hand build the controller directly.
   */
  public static UserAgeChoice2FeatureController newInstance(
      UserAgeChoice2Criterion criterion) {
    return new UserAgeChoice2FeatureController(criterion);
  }
}
