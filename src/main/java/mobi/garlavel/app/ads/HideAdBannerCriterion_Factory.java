/*
 * Supplies HideAdBannerCriterion objects to Dagger from three providers: the experiments helper
 * and the two vertical-feed criteria. create() wraps the providers, and get() resolves them in
 * constructor order before handing them to newInstance, which calls the constructor. The
 * dagger.Reusable scope is recorded only as metadata. This class builds a new criterion on every
 * get(), so any reuse is left to the component that wraps the factory.
 */
package mobi.garlavel.app.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class HideAdBannerCriterion_Factory implements Factory<HideAdBannerCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  /**
   * The three dependency types are all distinct, so Dagger can match each provider by type alone,
   * and QualifierMetadata lists no qualifiers.
   */
  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  public HideAdBannerCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public HideAdBannerCriterion get() {
    // Argument order must match newInstance: the experiments helper first, then the feed
    // criterion, then the barrel criterion.
    return newInstance(experimentsHelperProvider.get(), verticalFeedCriterionProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  public static HideAdBannerCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new HideAdBannerCriterion_Factory(experimentsHelperProvider, verticalFeedCriterionProvider, verticalFeedBarrelCriterionProvider);
  }

  public static HideAdBannerCriterion newInstance(GarlaVelAppExperimentsHelper experimentsHelper,
      VerticalFeedCriterion verticalFeedCriterion,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    return new HideAdBannerCriterion(experimentsHelper, verticalFeedCriterion, verticalFeedBarrelCriterion);
  }
}
