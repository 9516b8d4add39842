/*
 * Supplies VerticalFeedBarrelCriterion for dependency injection by taking a
 * RecommendedFeedCriterion and an experiments helper from their providers and passing them to the
 * constructor. Every call to get resolves both providers and returns a new instance, and the
 * singleton scope recorded in the annotations is left to whatever wraps this factory.
 */
package mobi.garlavel.gallery.vertical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class VerticalFeedBarrelCriterion_Factory implements Factory<VerticalFeedBarrelCriterion> {
  /**
   * Listed first because the constructor takes the recommended feed criterion before the
   * experiments helper, unlike LongContentCutCriterion, which takes the helper first.
   */
  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public VerticalFeedBarrelCriterion_Factory(
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public VerticalFeedBarrelCriterion get() {
    // Resolves both providers on each call, so no instance is reused between calls.
    return newInstance(recommendedFeedCriterionProvider.get(), experimentsHelperProvider.get());
  }

  public static VerticalFeedBarrelCriterion_Factory create(
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new VerticalFeedBarrelCriterion_Factory(recommendedFeedCriterionProvider, experimentsHelperProvider);
  }

  /**
   * Builds the criterion straight from resolved values, keeping the same argument order as get.
   */
  public static VerticalFeedBarrelCriterion newInstance(
      RecommendedFeedCriterion recommendedFeedCriterion,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new VerticalFeedBarrelCriterion(recommendedFeedCriterion, experimentsHelper);
  }
}
