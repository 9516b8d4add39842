/*
 * Builds the gallery content IFetcher from a download manager, a bitmap decoder and a media cache
 * manager by calling the static StreamingModule.Companion.provideGalleryContentFetcher. Because
 * that method is reached through the companion object, the factory holds no module instance, and
 * create takes only the three providers. get resolves them in that order and delegates to the
 * static method, which throws on a null result.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.art.bitmap.BitmapDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.gallery.cache.IDownloadManager;
import mobi.garlavel.gallery.download.IFetcher;

/**
 * The qualifier metadata notes a javax.inject.Named qualifier on this binding, and the scope is
 * Singleton; the factory still caches nothing, so each get call builds a new fetcher unless the
 * caller wraps it.
 */
@DaggerGenerated
@QualifierMetadata({"javax.inject.Named"})
@ScopeMetadata("javax.inject.Singleton")
public final class StreamingModule_Companion_ProvideGalleryContentFetcherFactory implements Factory<IFetcher> {
    private final Provider<IDownloadManager> downloadManagerProvider;
    private final Provider<BitmapDecoder> bitmapDecoderProvider;
    private final Provider<MediaCacheManager> mediaCacheManagerProvider;

    public StreamingModule_Companion_ProvideGalleryContentFetcherFactory(Provider<IDownloadManager> downloadManagerProvider, Provider<BitmapDecoder> bitmapDecoderProvider, Provider<MediaCacheManager> mediaCacheManagerProvider) {
        this.downloadManagerProvider = downloadManagerProvider;
        this.bitmapDecoderProvider = bitmapDecoderProvider;
        this.mediaCacheManagerProvider = mediaCacheManagerProvider;
    }

    @Override
    public IFetcher get() {
        return provideGalleryContentFetcher(downloadManagerProvider.get(), bitmapDecoderProvider.get(), mediaCacheManagerProvider.get());
    }

    public static StreamingModule_Companion_ProvideGalleryContentFetcherFactory create(Provider<IDownloadManager> downloadManagerProvider, Provider<BitmapDecoder> bitmapDecoderProvider, Provider<MediaCacheManager> mediaCacheManagerProvider) {
        return new StreamingModule_Companion_ProvideGalleryContentFetcherFactory(downloadManagerProvider, bitmapDecoderProvider, mediaCacheManagerProvider);
    }

    public static IFetcher provideGalleryContentFetcher(IDownloadManager downloadManager, BitmapDecoder bitmapDecoder, MediaCacheManager mediaCacheManager) {
        return Preconditions.checkNotNullFromProvides(StreamingModule.Companion.provideGalleryContentFetcher(downloadManager, bitmapDecoder, mediaCacheManager));
    }
}
