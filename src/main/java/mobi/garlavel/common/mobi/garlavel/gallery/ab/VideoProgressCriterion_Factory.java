/*
 * Creates VideoProgressCriterion objects. The constructor or create stores providers for the
 * experiments helper and the VerticalFeedBarrelCriterion, and each get resolves both and forwards
 * them to newInstance, which calls the constructor.
 */
package mobi.garlavel.common.mobi.garlavel.gallery.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;

/**
 * The scope is only recorded here. Caching under Reusable, if any, happens in the component
 * wrapping this factory, not in get.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoProgressCriterion_Factory implements Factory<VideoProgressCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  public VideoProgressCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public VideoProgressCriterion get() {
    // Both providers are called eagerly on every get, the helper first. An exception from either
    // leaves no criterion built and propagates to the caller.
    return newInstance(experimentsHelperProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  public static VideoProgressCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new VideoProgressCriterion_Factory(experimentsHelperProvider, verticalFeedBarrelCriterionProvider);
  }

  public static VideoProgressCriterion newInstance(GarlaVelAppExperimentsHelper experimentsHelper,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    return new VideoProgressCriterion(experimentsHelper, verticalFeedBarrelCriterion);
  }
}
