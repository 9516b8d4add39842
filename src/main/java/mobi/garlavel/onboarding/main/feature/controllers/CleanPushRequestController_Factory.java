/*
 * Builds CleanPushRequestController objects for Dagger from a provider of
 * CleanPushRequestCriterion. get() resolves the provider and passes the criterion to newInstance,
 * which calls the controller constructor.
 */
package mobi.garlavel.onboarding.main.feature.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.onboarding.notifications.criterions.CleanPushRequestCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CleanPushRequestController_Factory implements Factory<CleanPushRequestController> {
  /**
   * The criterion is resolved afresh on each get() call rather than when the factory is built.
   */
  private final Provider<CleanPushRequestCriterion> criterionProvider;

  public CleanPushRequestController_Factory(
      Provider<CleanPushRequestCriterion> criterionProvider) {
    this.criterionProvider = criterionProvider;
  }

  @Override
  public CleanPushRequestController get() {
    // Nothing is cached, so two calls produce two distinct controllers, each built around whatever
    // criterion the provider returns at that moment.
    return newInstance(criterionProvider.get());
  }

  public static CleanPushRequestController_Factory create(
      Provider<CleanPushRequestCriterion> criterionProvider) {
    return new CleanPushRequestController_Factory(criterionProvider);
  }

  public static CleanPushRequestController newInstance(
      CleanPushRequestCriterion criterion) {
    return new CleanPushRequestController(criterion);
  }
}
