/*
 * Supplies VerticalFeedCriterion by resolving the experiments helper and passing it to the
 * constructor each time get is called. No instance is kept here, even though singleton scope is
 * recorded.
 */
package mobi.garlavel.gallery.vertical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class VerticalFeedCriterion_Factory implements Factory<VerticalFeedCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public VerticalFeedCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public VerticalFeedCriterion get() {
    // A new criterion per call, built around whatever helper the provider returns at that moment.
    return newInstance(experimentsHelperProvider.get());
  }

  public static VerticalFeedCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new VerticalFeedCriterion_Factory(experimentsHelperProvider);
  }

  public static VerticalFeedCriterion newInstance(GarlaVelAppExperimentsHelper experimentsHelper) {
    return new VerticalFeedCriterion(experimentsHelper);
  }
}
