/*
 * Binds gallery streaming. It provides a named singleton IFetcher that combines the media cache,
 * the download manager and the bitmap decoder. It also maps StreamingProcessor to its
 * implementation.
 */
package mobi.garlavel.di.module

import co.`milavia`.bricks.art.bitmap.BitmapDecoder

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import mobi.garlavel.cache.MediaCacheManager
import mobi.garlavel.gallery.cache.IDownloadManager
import mobi.garlavel.gallery.cache.StreamingContentFetcher
import mobi.garlavel.gallery.cache.StreamingProcessor
import mobi.garlavel.gallery.cache.StreamingProcessorImpl
import mobi.garlavel.gallery.download.IFetcher

@Module
abstract class StreamingModule {

    companion object {
        const val NAME_STREAMING_CONTENT_FETCHER = "streaming_content_fetcher"

        @Provides
        @Singleton
        @Named(NAME_STREAMING_CONTENT_FETCHER)
        fun provideGalleryContentFetcher(
            downloadManager: IDownloadManager,
            bitmapDecoder: BitmapDecoder,
            mediaCacheManager: MediaCacheManager
        ): IFetcher {
            return StreamingContentFetcher(mediaCacheManager, downloadManager, bitmapDecoder)
        }
    }

    @Binds
    @Singleton
    internal abstract fun provideStreamingProcessor(streamingProcessorImpl: StreamingProcessorImpl): StreamingProcessor
}
