/*
 * Builds NotificationsFrequencyFeatureController objects for Dagger from a provider of the
 * frequency criterion. get() resolves it and passes it to newInstance, which invokes the
 * controller constructor, while create() offers a static way to build the factory.
 */
package mobi.garlavel.onboarding.main.feature.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.onboarding.notifications.criterions.NotificationsFrequencyFeatureCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsFrequencyFeatureController_Factory implements Factory<NotificationsFrequencyFeatureController> {
  /**
   * Stored unresolved, so the criterion is fetched anew on each get() call.
   */
  private final Provider<NotificationsFrequencyFeatureCriterion> criterionProvider;

  public NotificationsFrequencyFeatureController_Factory(
      Provider<NotificationsFrequencyFeatureCriterion> criterionProvider) {
    this.criterionProvider = criterionProvider;
  }

  @Override
  public NotificationsFrequencyFeatureController get() {
    return newInstance(criterionProvider.get());
  }

  public static NotificationsFrequencyFeatureController_Factory create(
      Provider<NotificationsFrequencyFeatureCriterion> criterionProvider) {
    return new NotificationsFrequencyFeatureController_Factory(criterionProvider);
  }

  /**
   * Static path for callers that already hold a criterion and need no provider.
   */
  public static NotificationsFrequencyFeatureController newInstance(
      NotificationsFrequencyFeatureCriterion criterion) {
    return new NotificationsFrequencyFeatureController(criterion);
  }
}
