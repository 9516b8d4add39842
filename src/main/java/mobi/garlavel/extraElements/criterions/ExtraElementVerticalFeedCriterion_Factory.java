/*
 * Builds ExtraElementVerticalFeedCriterion from a single GarlaVelAppExperimentsHelper. get pulls
 * the helper from its provider and passes it to newInstance, which calls the constructor; create
 * only stores the provider in a new factory.
 */
package mobi.garlavel.extraElements.criterions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ExtraElementVerticalFeedCriterion_Factory implements Factory<ExtraElementVerticalFeedCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public ExtraElementVerticalFeedCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public ExtraElementVerticalFeedCriterion get() {
    // Each call builds a new criterion; the singleton scope recorded above is not applied here, so
    // reuse depends on whoever holds this factory.
    return newInstance(experimentsHelperProvider.get());
  }

  public static ExtraElementVerticalFeedCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new ExtraElementVerticalFeedCriterion_Factory(experimentsHelperProvider);
  }

  public static ExtraElementVerticalFeedCriterion newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new ExtraElementVerticalFeedCriterion(experimentsHelper);
  }
}
