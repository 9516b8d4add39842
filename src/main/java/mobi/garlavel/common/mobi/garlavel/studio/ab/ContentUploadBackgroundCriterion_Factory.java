/*
 * Supplies ContentUploadBackgroundCriterion objects built from an experiments helper and a
 * VerticalFeedBarrelCriterion. create() stores the two providers, and get() resolves both and
 * passes them to newInstance, which invokes the constructor. The dagger.Reusable scope metadata
 * only tells a container that it may reuse results. The factory itself caches nothing, so each
 * get() call yields a new criterion.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;

/**
 * Under dagger.Reusable a container may share one instance among callers or build several, so
 * callers cannot rely on getting either one shared instance or separate ones.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class ContentUploadBackgroundCriterion_Factory implements Factory<ContentUploadBackgroundCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  public ContentUploadBackgroundCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public ContentUploadBackgroundCriterion get() {
    return newInstance(experimentsHelperProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  public static ContentUploadBackgroundCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new ContentUploadBackgroundCriterion_Factory(experimentsHelperProvider, verticalFeedBarrelCriterionProvider);
  }

  public static ContentUploadBackgroundCriterion newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    return new ContentUploadBackgroundCriterion(experimentsHelper, verticalFeedBarrelCriterion);
  }
}
