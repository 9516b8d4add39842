/*
 * Dagger Factory for StreamingContentFetcher, built from a media cache manager, a download manager
 * and a bitmap decoder. The empty ScopeMetadata marks it unscoped, and the class keeps no
 * instance, so each get() resolves all three providers and creates a new fetcher.
 */
package mobi.garlavel.gallery.cache;

import co.milavia.bricks.art.bitmap.BitmapDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.cache.MediaCacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StreamingContentFetcher_Factory implements Factory<StreamingContentFetcher> {
  /**
   * Providers are stored as given. None is queried before get().
   */
  private final Provider<MediaCacheManager> mediaCacheManagerProvider;

  private final Provider<IDownloadManager> downloadManagerProvider;

  private final Provider<BitmapDecoder> bitmapDecoderProvider;

  public StreamingContentFetcher_Factory(Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<IDownloadManager> downloadManagerProvider,
      Provider<BitmapDecoder> bitmapDecoderProvider) {
    this.mediaCacheManagerProvider = mediaCacheManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.bitmapDecoderProvider = bitmapDecoderProvider;
  }

  @Override
  public StreamingContentFetcher get() {
    // Arguments follow the constructor order: media cache manager, download manager, decoder.
    return newInstance(mediaCacheManagerProvider.get(), downloadManagerProvider.get(), bitmapDecoderProvider.get());
  }

  /**
   * Wraps the three providers in a new factory object.
   */
  public static StreamingContentFetcher_Factory create(
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<IDownloadManager> downloadManagerProvider,
      Provider<BitmapDecoder> bitmapDecoderProvider) {
    return new StreamingContentFetcher_Factory(mediaCacheManagerProvider, downloadManagerProvider, bitmapDecoderProvider);
  }

  /**
   * Direct constructor call for callers that already have the dependencies resolved.
   */
  public static StreamingContentFetcher newInstance(MediaCacheManager mediaCacheManager,
      IDownloadManager downloadManager, BitmapDecoder bitmapDecoder) {
    return new StreamingContentFetcher(mediaCacheManager, downloadManager, bitmapDecoder);
  }
}
