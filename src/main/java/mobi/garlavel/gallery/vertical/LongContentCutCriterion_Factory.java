/*
 * Supplies LongContentCutCriterion for dependency injection by resolving an experiments helper and
 * a VerticalFeedCriterion from their providers and handing both to the constructor. Each call to
 * get builds a new criterion, and the singleton scope named in the metadata is not enforced by
 * this class.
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
public final class LongContentCutCriterion_Factory implements Factory<LongContentCutCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  public LongContentCutCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
  }

  @Override
  public LongContentCutCriterion get() {
    // The experiments helper is resolved before the vertical feed criterion, matching the
    // constructor order used in newInstance.
    return newInstance(experimentsHelperProvider.get(), verticalFeedCriterionProvider.get());
  }

  public static LongContentCutCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
    return new LongContentCutCriterion_Factory(experimentsHelperProvider, verticalFeedCriterionProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, with no providers
   * involved.
   */
  public static LongContentCutCriterion newInstance(GarlaVelAppExperimentsHelper experimentsHelper,
      VerticalFeedCriterion verticalFeedCriterion) {
    return new LongContentCutCriterion(experimentsHelper, verticalFeedCriterion);
  }
}
