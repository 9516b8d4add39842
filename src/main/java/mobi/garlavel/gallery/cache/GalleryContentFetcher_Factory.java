/*
 * Dagger Factory for GalleryContentFetcher, built from a download manager, an HTTP call options
 * factory and a bitmap decoder. The empty ScopeMetadata marks the binding as unscoped, and the
 * class stores no instance, so every get() resolves all three providers and constructs a new
 * fetcher.
 */
package mobi.garlavel.gallery.cache;

import co.milavia.bricks.art.bitmap.BitmapDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleryContentFetcher_Factory implements Factory<GalleryContentFetcher> {
  private final Provider<IDownloadManager> downloadManagerProvider;

  /**
   * Supplies the object passed into the fetcher's second constructor parameter.
   */
  private final Provider<GalleryHttpCallOptionsFactory> httpCallOptionsFactoryProvider;

  private final Provider<BitmapDecoder> bitmapDecoderProvider;

  public GalleryContentFetcher_Factory(Provider<IDownloadManager> downloadManagerProvider,
      Provider<GalleryHttpCallOptionsFactory> httpCallOptionsFactoryProvider,
      Provider<BitmapDecoder> bitmapDecoderProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.httpCallOptionsFactoryProvider = httpCallOptionsFactoryProvider;
    this.bitmapDecoderProvider = bitmapDecoderProvider;
  }

  @Override
  public GalleryContentFetcher get() {
    // Arguments follow the constructor order: download manager, options factory, decoder.
    return newInstance(downloadManagerProvider.get(), httpCallOptionsFactoryProvider.get(), bitmapDecoderProvider.get());
  }

  /**
   * Wraps the three providers in a new factory. No fetcher is built until get().
   */
  public static GalleryContentFetcher_Factory create(
      Provider<IDownloadManager> downloadManagerProvider,
      Provider<GalleryHttpCallOptionsFactory> httpCallOptionsFactoryProvider,
      Provider<BitmapDecoder> bitmapDecoderProvider) {
    return new GalleryContentFetcher_Factory(downloadManagerProvider, httpCallOptionsFactoryProvider, bitmapDecoderProvider);
  }

  /**
   * Direct constructor call for callers that already hold all three dependencies.
   */
  public static GalleryContentFetcher newInstance(IDownloadManager downloadManager,
      GalleryHttpCallOptionsFactory httpCallOptionsFactory, BitmapDecoder bitmapDecoder) {
    return new GalleryContentFetcher(downloadManager, httpCallOptionsFactory, bitmapDecoder);
  }
}
