/*
 * Dagger-generated Factory for NewGarlaVelViewHolderFactory, the class that chooses holders by
 * view type. It keeps providers for the base view holder factory, the ExoPlayer video holder
 * factory and the vertical barrel criterion. get() resolves all three in constructor order and
 * passes them to newInstance. create() is the static entry point the component uses to wire the
 * providers in.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;

/**
 * Dagger-generated provider for NewGarlaVelViewHolderFactory. GalleryScope is metadata, so the
 * component decides on caching, and each get() here creates a fresh instance.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class NewGarlaVelViewHolderFactory_Factory implements Factory<NewGarlaVelViewHolderFactory> {
  private final Provider<NewViewHolderFactory> viewHolderFactoryProvider;

  private final Provider<NewExoPlayerVideoHolderFactory> exoPlayerVideoHolderFactoryProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalBarrelCriterionProvider;

  public NewGarlaVelViewHolderFactory_Factory(
      Provider<NewViewHolderFactory> viewHolderFactoryProvider,
      Provider<NewExoPlayerVideoHolderFactory> exoPlayerVideoHolderFactoryProvider,
      Provider<VerticalFeedBarrelCriterion> verticalBarrelCriterionProvider) {
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
    this.exoPlayerVideoHolderFactoryProvider = exoPlayerVideoHolderFactoryProvider;
    this.verticalBarrelCriterionProvider = verticalBarrelCriterionProvider;
  }

  @Override
  public NewGarlaVelViewHolderFactory get() {
    // Each provider is called once per get(), in the order the constructor expects: the view
    // holder factory, the ExoPlayer factory, then the criterion.
    return newInstance(viewHolderFactoryProvider.get(), exoPlayerVideoHolderFactoryProvider.get(), verticalBarrelCriterionProvider.get());
  }

  public static NewGarlaVelViewHolderFactory_Factory create(
      Provider<NewViewHolderFactory> viewHolderFactoryProvider,
      Provider<NewExoPlayerVideoHolderFactory> exoPlayerVideoHolderFactoryProvider,
      Provider<VerticalFeedBarrelCriterion> verticalBarrelCriterionProvider) {
    // Stores the providers without calling them, so dependency creation waits until get().
    return new NewGarlaVelViewHolderFactory_Factory(viewHolderFactoryProvider, exoPlayerVideoHolderFactoryProvider, verticalBarrelCriterionProvider);
  }

  public static NewGarlaVelViewHolderFactory newInstance(NewViewHolderFactory viewHolderFactory,
      NewExoPlayerVideoHolderFactory exoPlayerVideoHolderFactory,
      VerticalFeedBarrelCriterion verticalBarrelCriterion) {
    // Builds the holder factory directly from resolved dependencies, for callers that bypass the
    // providers.
    return new NewGarlaVelViewHolderFactory(viewHolderFactory, exoPlayerVideoHolderFactory, verticalBarrelCriterion);
  }
}
