/*
 * Supplies a Named-qualified IFetcher binding from AppModule, assembled from a download manager, a
 * factory of gallery HTTP call options and a BitmapDecoder. get() resolves the three dependencies
 * in that order and hands them to the static provide method. That method calls the module and
 * throws NullPointerException if it returns null. The @Named value that tells this fetcher apart
 * from others of the same type is not recorded in this class, and get() does not enforce the
 * Singleton scope.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.art.bitmap.BitmapDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.cache.GalleryHttpCallOptionsFactory;
import mobi.garlavel.gallery.cache.IDownloadManager;
import mobi.garlavel.gallery.download.IFetcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideGalleryContentFetcherFactory implements Factory<IFetcher> {
  private final AppModule module;

  private final Provider<IDownloadManager> downloadManagerProvider;

  private final Provider<GalleryHttpCallOptionsFactory> httpCallOptionsFactoryProvider;

  private final Provider<BitmapDecoder> bitmapDecoderProvider;

  public AppModule_ProvideGalleryContentFetcherFactory(AppModule module,
      Provider<IDownloadManager> downloadManagerProvider,
      Provider<GalleryHttpCallOptionsFactory> httpCallOptionsFactoryProvider,
      Provider<BitmapDecoder> bitmapDecoderProvider) {
    this.module = module;
    this.downloadManagerProvider = downloadManagerProvider;
    this.httpCallOptionsFactoryProvider = httpCallOptionsFactoryProvider;
    this.bitmapDecoderProvider = bitmapDecoderProvider;
  }

  @Override
  public IFetcher get() {
    // All three providers are called before the module method runs, downloadManagerProvider first
    // and bitmapDecoderProvider last. An exception from any of them ends get() before the later
    // providers are called.
    return provideGalleryContentFetcher(module, downloadManagerProvider.get(), httpCallOptionsFactoryProvider.get(), bitmapDecoderProvider.get());
  }

  public static AppModule_ProvideGalleryContentFetcherFactory create(AppModule module,
      Provider<IDownloadManager> downloadManagerProvider,
      Provider<GalleryHttpCallOptionsFactory> httpCallOptionsFactoryProvider,
      Provider<BitmapDecoder> bitmapDecoderProvider) {
    return new AppModule_ProvideGalleryContentFetcherFactory(module, downloadManagerProvider, httpCallOptionsFactoryProvider, bitmapDecoderProvider);
  }

  public static IFetcher provideGalleryContentFetcher(AppModule instance,
      IDownloadManager downloadManager, GalleryHttpCallOptionsFactory httpCallOptionsFactory,
      BitmapDecoder bitmapDecoder) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryContentFetcher(downloadManager, httpCallOptionsFactory, bitmapDecoder));
  }
}
