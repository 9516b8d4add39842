/*
 * Builds NewSingleExoPlayerPresenter instances for Dagger from five injected dependencies: the
 * media source factory, the player watcher, the single player holder, the view provider and the
 * zoom events dispatcher. The component keeps a factory made by create. Each get call asks every
 * provider for a value and passes the five results to newInstance, which calls the presenter
 * constructor in the same order. The scope metadata is empty and nothing here caches a result, so
 * every get returns a new presenter.
 */
package mobi.garlavel.gallery_new.items.controllers.exo.presenter.single;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.system.player.PlayerWatcher;
import mobi.garlavel.gallery.items.exoplayer.GalleryFetcherMediaSourceFactory;
import mobi.garlavel.gallery_new.items.controllers.exo.view.provider.NewMultipleExoPlayerViewProvider;
import mobi.garlavel.gallery_new.items.touch.ZoomEventsDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewSingleExoPlayerPresenter_Factory implements Factory<NewSingleExoPlayerPresenter> {
  private final Provider<GalleryFetcherMediaSourceFactory> galleryFetcherMediaSourceFactoryProvider;

  private final Provider<PlayerWatcher> playerWatcherProvider;

  // NewSinglePlayerHolder_Factory carries GalleryScope metadata. Whether presenters share one
  // holder therefore depends on the provider the component passes in, not on this class.
  private final Provider<NewSinglePlayerHolder> singlePlayerHolderProvider;

  private final Provider<NewMultipleExoPlayerViewProvider> multipleExoPlayerViewProviderProvider;

  private final Provider<ZoomEventsDispatcher> zoomEventsDispatcherProvider;

  public NewSingleExoPlayerPresenter_Factory(
      Provider<GalleryFetcherMediaSourceFactory> galleryFetcherMediaSourceFactoryProvider,
      Provider<PlayerWatcher> playerWatcherProvider,
      Provider<NewSinglePlayerHolder> singlePlayerHolderProvider,
      Provider<NewMultipleExoPlayerViewProvider> multipleExoPlayerViewProviderProvider,
      Provider<ZoomEventsDispatcher> zoomEventsDispatcherProvider) {
    this.galleryFetcherMediaSourceFactoryProvider = galleryFetcherMediaSourceFactoryProvider;
    this.playerWatcherProvider = playerWatcherProvider;
    this.singlePlayerHolderProvider = singlePlayerHolderProvider;
    this.multipleExoPlayerViewProviderProvider = multipleExoPlayerViewProviderProvider;
    this.zoomEventsDispatcherProvider = zoomEventsDispatcherProvider;
  }

  @Override
  public NewSingleExoPlayerPresenter get() {
    // The providers are queried in constructor order on each call; if one throws, the presenter
    // constructor is never reached.
    return newInstance(galleryFetcherMediaSourceFactoryProvider.get(), playerWatcherProvider.get(), singlePlayerHolderProvider.get(), multipleExoPlayerViewProviderProvider.get(), zoomEventsDispatcherProvider.get());
  }

  // Stores the providers without resolving any of them, so creating the factory does no work on
  // the dependencies.
  public static NewSingleExoPlayerPresenter_Factory create(
      Provider<GalleryFetcherMediaSourceFactory> galleryFetcherMediaSourceFactoryProvider,
      Provider<PlayerWatcher> playerWatcherProvider,
      Provider<NewSinglePlayerHolder> singlePlayerHolderProvider,
      Provider<NewMultipleExoPlayerViewProvider> multipleExoPlayerViewProviderProvider,
      Provider<ZoomEventsDispatcher> zoomEventsDispatcherProvider) {
    return new NewSingleExoPlayerPresenter_Factory(galleryFetcherMediaSourceFactoryProvider, playerWatcherProvider, singlePlayerHolderProvider, multipleExoPlayerViewProviderProvider, zoomEventsDispatcherProvider);
  }

  // Used by get, and callable directly with ready instances, which bypasses the providers.
  public static NewSingleExoPlayerPresenter newInstance(
      GalleryFetcherMediaSourceFactory galleryFetcherMediaSourceFactory,
      PlayerWatcher playerWatcher, NewSinglePlayerHolder singlePlayerHolder,
      NewMultipleExoPlayerViewProvider multipleExoPlayerViewProvider,
      ZoomEventsDispatcher zoomEventsDispatcher) {
    return new NewSingleExoPlayerPresenter(galleryFetcherMediaSourceFactory, playerWatcher, singlePlayerHolder, multipleExoPlayerViewProvider, zoomEventsDispatcher);
  }
}
