/*
 * Builds NewMultipleExoPlayerViewProvider for Dagger from the ExoPlayer view factory and two
 * criteria, the vertical feed barrel criterion and the video info criterion. get resolves the
 * three providers and hands the results to newInstance, which calls the view provider constructor
 * in that order. The scope metadata is empty and nothing is cached here, so each get yields a new
 * view provider.
 */
package mobi.garlavel.gallery_new.items.controllers.exo.view.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.ab.VideoInfoCriterion;
import mobi.garlavel.gallery.items.controllers.exo.view.ExoPlayerViewFactory;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewMultipleExoPlayerViewProvider_Factory implements Factory<NewMultipleExoPlayerViewProvider> {
  private final Provider<ExoPlayerViewFactory> exoPlayerViewFactoryProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  private final Provider<VideoInfoCriterion> videoInfoCriterionProvider;

  public NewMultipleExoPlayerViewProvider_Factory(
      Provider<ExoPlayerViewFactory> exoPlayerViewFactoryProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<VideoInfoCriterion> videoInfoCriterionProvider) {
    this.exoPlayerViewFactoryProvider = exoPlayerViewFactoryProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.videoInfoCriterionProvider = videoInfoCriterionProvider;
  }

  @Override
  public NewMultipleExoPlayerViewProvider get() {
    // Each call resolves all three providers again, so a change in what a provider returns reaches
    // only view providers built afterwards.
    return newInstance(exoPlayerViewFactoryProvider.get(), verticalFeedBarrelCriterionProvider.get(), videoInfoCriterionProvider.get());
  }

  // Keeps the providers unresolved until get.
  public static NewMultipleExoPlayerViewProvider_Factory create(
      Provider<ExoPlayerViewFactory> exoPlayerViewFactoryProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<VideoInfoCriterion> videoInfoCriterionProvider) {
    return new NewMultipleExoPlayerViewProvider_Factory(exoPlayerViewFactoryProvider, verticalFeedBarrelCriterionProvider, videoInfoCriterionProvider);
  }

  // Lets callers construct with ready instances, skipping the providers.
  public static NewMultipleExoPlayerViewProvider newInstance(
      ExoPlayerViewFactory exoPlayerViewFactory,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
      VideoInfoCriterion videoInfoCriterion) {
    return new NewMultipleExoPlayerViewProvider(exoPlayerViewFactory, verticalFeedBarrelCriterion, videoInfoCriterion);
  }
}
