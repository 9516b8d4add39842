/*
 * Supplies GalleryFetcherMediaSourceFactory to Dagger from a MediaCacheManager and a
 * StreamingProcessor. get resolves both providers on each call and passes them to newInstance,
 * which calls the constructor. The singleton scope in the metadata is kept by the component that
 * wraps this factory, not by get, so a direct get call returns a new object each time.
 */
package mobi.garlavel.gallery.items.exoplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.gallery.cache.StreamingProcessor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryFetcherMediaSourceFactory_Factory implements Factory<GalleryFetcherMediaSourceFactory> {
  private final Provider<MediaCacheManager> mediaCacheManagerProvider;

  private final Provider<StreamingProcessor> streamingProcessorProvider;

  public GalleryFetcherMediaSourceFactory_Factory(Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<StreamingProcessor> streamingProcessorProvider) {
    this.mediaCacheManagerProvider = mediaCacheManagerProvider;
    this.streamingProcessorProvider = streamingProcessorProvider;
  }

  @Override
  public GalleryFetcherMediaSourceFactory get() {
    // MediaCacheManager is resolved before StreamingProcessor, matching the constructor's argument
    // order.
    return newInstance(mediaCacheManagerProvider.get(), streamingProcessorProvider.get());
  }

  public static GalleryFetcherMediaSourceFactory_Factory create(
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<StreamingProcessor> streamingProcessorProvider) {
    return new GalleryFetcherMediaSourceFactory_Factory(mediaCacheManagerProvider, streamingProcessorProvider);
  }

  public static GalleryFetcherMediaSourceFactory newInstance(MediaCacheManager mediaCacheManager,
      StreamingProcessor streamingProcessor) {
    return new GalleryFetcherMediaSourceFactory(mediaCacheManager, streamingProcessor);
  }
}
