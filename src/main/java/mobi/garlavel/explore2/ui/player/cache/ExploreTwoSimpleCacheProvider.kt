/*
 * Builds ExoPlayer media sources for explore videos that read through a disk cache and fetch
 * misses with the content OkHttp client. The cache and its data source factory are created lazily
 * on first use and are shared by every source this singleton makes.
 */
package mobi.garlavel.explore2.ui.player.cache

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * The disk cache of the explore videos, kept apart from the gallery's streaming cache (ExoPlayer
 * allows one SimpleCache per directory), and the media sources that read through it.
 */
@Singleton
class ExploreTwoSimpleCacheProvider @Inject constructor(
    @Named("content_okhttp_client") private val okHttpClient: OkHttpClient,
    private val context: Context
) {

    /**
     * Stored in cacheDir/explore_two_video, with its index in an ExoDatabaseProvider database;
     * least recently used data is evicted once it passes MAX_CACHE_SIZE.
     */
    private val simpleCache: SimpleCache by lazy {
        SimpleCache(
            File(context.cacheDir, CACHE_DIRECTORY),
            LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE),
            ExoDatabaseProvider(context)
        )
    }

    /**
     * With FLAG_IGNORE_CACHE_ON_ERROR, a cache error makes a request bypass the cache and read
     * from the network.
     */
    private val cacheDataSourceFactory: CacheDataSource.Factory by lazy {
        CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(DefaultDataSourceFactory(context, OkHttpDataSource.Factory(okHttpClient)))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    fun createMediaSource(url: String): MediaSource =
        ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(url))

    private companion object {
        const val CACHE_DIRECTORY = "explore_two_video"
        // 50 × 1024 × 1024 = 52,428,800 bytes.
        const val MAX_CACHE_SIZE = 50L * 1024 * 1024
    }
}
