/*
 * Supplies the IFetcher bound under a javax.inject.Named qualifier, combining an IDownloadManager
 * and a BitmapDecoder through AppModule.provideThumbContentFetcher. get() resolves the download
 * manager, then the decoder, and passes both to the static helper. That helper calls the module
 * and throws a NullPointerException on null. The Singleton scope is recorded for the component;
 * this class itself holds no fetcher.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.art.bitmap.BitmapDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.cache.IDownloadManager;
import mobi.garlavel.gallery.download.IFetcher;

/**
 * The Named qualifier keeps this fetcher apart from any other IFetcher binding, so an injection
 * site receives it only by using the same name.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppModule_ProvideThumbContentFetcherFactory implements Factory<IFetcher> {
  private final AppModule module;

  private final Provider<IDownloadManager> downloadManagerProvider;

  private final Provider<BitmapDecoder> decoderProvider;

  public AppModule_ProvideThumbContentFetcherFactory(AppModule module,
      Provider<IDownloadManager> downloadManagerProvider, Provider<BitmapDecoder> decoderProvider) {
    this.module = module;
    this.downloadManagerProvider = downloadManagerProvider;
    this.decoderProvider = decoderProvider;
  }

  @Override
  public IFetcher get() {
    return provideThumbContentFetcher(module, downloadManagerProvider.get(), decoderProvider.get());
  }

  public static AppModule_ProvideThumbContentFetcherFactory create(AppModule module,
      Provider<IDownloadManager> downloadManagerProvider, Provider<BitmapDecoder> decoderProvider) {
    return new AppModule_ProvideThumbContentFetcherFactory(module, downloadManagerProvider, decoderProvider);
  }

  public static IFetcher provideThumbContentFetcher(AppModule instance,
      IDownloadManager downloadManager, BitmapDecoder decoder) {
    return Preconditions.checkNotNullFromProvides(instance.provideThumbContentFetcher(downloadManager, decoder));
  }
}
