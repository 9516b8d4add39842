/*
 * Builds RecommendedFeedCriterion instances for Dagger. get takes an experiments helper from the
 * stored provider and hands it to newInstance, which calls the constructor. create wraps a
 * provider, and newInstance builds a criterion from a helper the caller already holds.
 */
package mobi.garlavel.gallery.recommended;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendedFeedCriterion_Factory implements Factory<RecommendedFeedCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public RecommendedFeedCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  /**
   * newInstance always calls the constructor, so each call returns a new criterion.
   */
  @Override
  public RecommendedFeedCriterion get() {
    return newInstance(experimentsHelperProvider.get());
  }

  public static RecommendedFeedCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new RecommendedFeedCriterion_Factory(experimentsHelperProvider);
  }

  public static RecommendedFeedCriterion newInstance(GarlaVelAppExperimentsHelper experimentsHelper) {
    return new RecommendedFeedCriterion(experimentsHelper);
  }
}
