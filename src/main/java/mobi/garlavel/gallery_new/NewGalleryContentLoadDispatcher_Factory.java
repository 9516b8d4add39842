/*
 * Dagger factory that builds NewGalleryContentLoadDispatcher from one Provider per constructor
 * argument, eleven in all. get() resolves every provider at call time and passes the values to
 * newInstance, except the streaming fetcher, which is wrapped in DoubleCheck.lazy so that its
 * provider runs only on the first Lazy.get() and the result is then reused. create and newInstance
 * are the static entry points: create wraps providers in a factory, and newInstance constructs
 * directly from resolved values. The factory itself caches nothing, so each get() returns a new
 * dispatcher.
 */
package mobi.garlavel.gallery_new;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig;
import mobi.garlavel.gallery.GalleryContentPrefetchController;
import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.gallery.ab.VideoStreamingCriterion;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.items.GalleryContentFetcherController;
import mobi.garlavel.gallery.items.blur.GalleryThumbController;
import mobi.garlavel.gallery.items.streaming.StreamingFetcherController;
import mobi.garlavel.gallery_new.fetch.IntervalCalculator;

/**
 * Metadata only: it records the GalleryScope name and no qualifiers for Dagger's processing, and
 * adds no caching to get().
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class NewGalleryContentLoadDispatcher_Factory implements Factory<NewGalleryContentLoadDispatcher> {
  /**
   * Each provider field matches one constructor parameter of the dispatcher, in the same order,
   * and is stored unresolved.
   */
  private final Provider<GalleryContentPrefetchController> contentPrefetcherProvider;

  private final Provider<GalleryContentFetcherController> contentFetcherProvider;

  private final Provider<GalleryThumbController> thumbControllerProvider;

  private final Provider<GalleryItemsProvider> itemsProviderProvider;

  private final Provider<TrackingValueProvider> trackingValueProvider;

  private final Provider<GalleryContentData> contentDataProvider;

  private final Provider<IntervalCalculator> intervalCalculatorProvider;

  private final Provider<AppCacheConfig> configProvider;

  private final Provider<MediaCacheManager> cacheManagerProvider;

  /**
   * Kept as a plain Provider here; get() turns it into the Lazy that the dispatcher expects.
   */
  private final Provider<StreamingFetcherController> streamingFetcherProvider;

  private final Provider<VideoStreamingCriterion> criterionProvider;

  public NewGalleryContentLoadDispatcher_Factory(
      Provider<GalleryContentPrefetchController> contentPrefetcherProvider,
      Provider<GalleryContentFetcherController> contentFetcherProvider,
      Provider<GalleryThumbController> thumbControllerProvider,
      Provider<GalleryItemsProvider> itemsProviderProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<IntervalCalculator> intervalCalculatorProvider,
      Provider<AppCacheConfig> configProvider,
      Provider<MediaCacheManager> cacheManagerProvider,
      Provider<StreamingFetcherController> streamingFetcherProvider,
      Provider<VideoStreamingCriterion> criterionProvider) {
    this.contentPrefetcherProvider = contentPrefetcherProvider;
    this.contentFetcherProvider = contentFetcherProvider;
    this.thumbControllerProvider = thumbControllerProvider;
    this.itemsProviderProvider = itemsProviderProvider;
    this.trackingValueProvider = trackingValueProvider;
    this.contentDataProvider = contentDataProvider;
    this.intervalCalculatorProvider = intervalCalculatorProvider;
    this.configProvider = configProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.streamingFetcherProvider = streamingFetcherProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public NewGalleryContentLoadDispatcher get() {
    // Argument order follows newInstance, which follows the dispatcher constructor; calling get()
    // twice gives two dispatchers, each with its own Lazy wrapper.
    return newInstance(contentPrefetcherProvider.get(), contentFetcherProvider.get(), thumbControllerProvider.get(), itemsProviderProvider.get(), trackingValueProvider.get(), contentDataProvider.get(), intervalCalculatorProvider.get(), configProvider.get(), cacheManagerProvider.get(), DoubleCheck.lazy(streamingFetcherProvider), criterionProvider.get());
  }

  /**
   * Builds the factory without resolving anything; the providers are first called in get().
   */
  public static NewGalleryContentLoadDispatcher_Factory create(
      Provider<GalleryContentPrefetchController> contentPrefetcherProvider,
      Provider<GalleryContentFetcherController> contentFetcherProvider,
      Provider<GalleryThumbController> thumbControllerProvider,
      Provider<GalleryItemsProvider> itemsProviderProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<IntervalCalculator> intervalCalculatorProvider,
      Provider<AppCacheConfig> configProvider,
      Provider<MediaCacheManager> cacheManagerProvider,
      Provider<StreamingFetcherController> streamingFetcherProvider,
      Provider<VideoStreamingCriterion> criterionProvider) {
    return new NewGalleryContentLoadDispatcher_Factory(contentPrefetcherProvider, contentFetcherProvider, thumbControllerProvider, itemsProviderProvider, trackingValueProvider, contentDataProvider, intervalCalculatorProvider, configProvider, cacheManagerProvider, streamingFetcherProvider, criterionProvider);
  }

  /**
   * Constructs the dispatcher directly from dependencies already resolved, bypassing the
   * providers.
   */
  public static NewGalleryContentLoadDispatcher newInstance(
      GalleryContentPrefetchController contentPrefetcher,
      GalleryContentFetcherController contentFetcher, GalleryThumbController thumbController,
      GalleryItemsProvider itemsProvider, TrackingValueProvider trackingValueProvider,
      GalleryContentData contentData, IntervalCalculator intervalCalculator, AppCacheConfig config,
      MediaCacheManager cacheManager,
      Lazy<StreamingFetcherController> streamingFetcher, VideoStreamingCriterion videoStreamingCriterion) {
    return new NewGalleryContentLoadDispatcher(contentPrefetcher, contentFetcher, thumbController, itemsProvider, trackingValueProvider, contentData, intervalCalculator, config, cacheManager, streamingFetcher, videoStreamingCriterion);
  }
}
