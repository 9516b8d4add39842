/*
 * Implements StreamingProcessor on top of an ExoPlayer SimpleCache in the app cache directory.
 * Cache reads come from files, and misses are fetched over the injected OkHttp client. Each
 * bandwidth update picks one of three pre-cache sizes and also changes which HLS variants
 * executePreCacheStreamKeys returns. Every bandwidth change disallows pre-caching until
 * onDownloadingCompleted allows it again.
 */
package mobi.garlavel.gallery.cache

import android.content.Context
import android.net.Uri
import co.`milavia`.bricks.extras.utils.InformationUnit
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import dagger.Lazy
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request

internal class StreamingProcessorImpl @Inject constructor(
    private val context: Context,
    @Named("content_okhttp_client") private val okHttpClient: Lazy<OkHttpClient>
) : StreamingProcessor {

    /**
     * The small size stays in force until changePreCacheParameters is first called.
     */
    private var currentPreCacheSize = smallPreCacheSize
    /**
     * Stored in bits; it starts as the 300 KB initial value converted to bits.
     */
    private var bandwidth: Long = getInitialBitrate()
    private val preCacheAllowed = AtomicBoolean(false)

    /**
     * This factory refers to simpleCache, which is declared below; because both are lazy, each is
     * resolved on first access and declaration order does not matter.
     */
    private val cacheDataSinkFactory: CacheDataSink.Factory by lazy {
        CacheDataSink.Factory().setCache(simpleCache)
    }

    /**
     * ExoPlayer allows only one SimpleCache per directory at a time, so this must be the sole
     * instance on the streaming folder; the evictor drops least recently used data once the total
     * exceeds 200 MB.
     */
    private val simpleCache: SimpleCache by lazy {
        SimpleCache(
            File(context.cacheDir.absolutePath + "/streaming"),
            LeastRecentlyUsedCacheEvictor(maxCacheSize),
            ExoDatabaseProvider(context)
        )
    }

    private val fileDataSourceFactory: FileDataSource.Factory by lazy { FileDataSource.Factory() }

    private val upstreamDataSourceFactory: DefaultDataSourceFactory by lazy {
        DefaultDataSourceFactory(context, OkHttpDataSource.Factory(okHttpClient.get()))
    }


    /**
     * Misses are read from upstream and written through the sink; with FLAG_IGNORE_CACHE_ON_ERROR,
     * a cache error makes the rest of the request bypass the cache.
     */
    override val cacheDataSourceFactory: CacheDataSource.Factory by lazy {
        CacheDataSource.Factory()
            .setCache(simpleCache)
            .setCacheWriteDataSinkFactory(cacheDataSinkFactory)
            .setCacheReadDataSourceFactory(fileDataSourceFactory)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * Thresholds are compared in bytes: up to 100 KB gives the small size, up to 300 KB the medium
     * size, and anything above the large size. For example, 250 KB maps to the 600 KB pre-cache.
     */
    override fun changePreCacheParameters(bandwidth: Long) {
        preCacheAllowed.set(false)

        this.bandwidth = bandwidth
        val bandwidthInBytes = InformationUnit.BIT.toBytes(bandwidth)

        when {
            bandwidthInBytes <= lowBandwidthThreshold -> {
                currentPreCacheSize = smallPreCacheSize
            }
            bandwidthInBytes <= initialBitrateBytes -> {
                currentPreCacheSize = mediumPreCacheSize
            }
            bandwidthInBytes > initialBitrateBytes -> {
                currentPreCacheSize = largePreCacheSize
            }
        }
    }

    /**
     * Any exception yields an empty list, including the timeout, a null body, or a playlist that
     * is not multivariant.
     */
    override suspend fun executePreCacheStreamKeys(url: String): List<StreamKey> = try {
        val stream = withTimeout(preCacheTimeout) {
            val response = FirebasePerfOkHttpClient.execute(
                okHttpClient.get().newCall(Request.Builder().url(url).build())
            )

            response.body!!.byteStream()
        }

        val playlist = HlsPlaylistParser().parse(Uri.parse(url), stream) as HlsMultivariantPlaylist

        // Every variant at or below bandwidth is added, and the loop stops early only when variant
        // 0 fits with the margin to spare. With a bandwidth of 2,000,000 bits and a margin of
        // roughly 200,000 bits, variants [1,000,000, 500,000] yield only key (0,0), while
        // [1,900,000, 500,000] yield both keys.
        mutableListOf<StreamKey>().apply {
            if (playlist.variants.isNotEmpty()) {
                for (i in playlist.variants.indices) {
                    val variant = playlist.variants[i]
                    if (variant.format.bitrate <= bandwidth) {
                        add(StreamKey(0, i))
                        // Pick only one variant below current bandwidth
                        // by subtraction bitrateMarginBits from bandwidth
                        if (i == 0 && bandwidth - bitrateMarginBits >= variant.format.bitrate) {
                            break
                        }
                    }
                }
            }

            // When no variant fits, the last listed variant is used; an empty variant list gives
            // an empty result.
            if (isEmpty() && playlist.variants.isNotEmpty()) {
                add(StreamKey(0, playlist.variants.lastIndex))
            }
        }
    } catch (ignore: Exception) {
        emptyList()
    }

    /**
     * Returns the same 300 KB value as the initial bandwidth, expressed in bits so it matches
     * bandwidth.
     */
    override fun getInitialBitrate() = InformationUnit.BYTE.toBits(initialBitrateBytes)
    override fun getPreCacheSize() = currentPreCacheSize
    override fun isAllowDownloadingPreCache() = preCacheAllowed.get()
    /**
     * Sets the flag that changePreCacheParameters clears.
     */
    override fun onDownloadingCompleted() = preCacheAllowed.set(true)

    companion object {
        // In milliseconds, the unit withTimeout takes.
        private const val preCacheTimeout = 100L

        private val smallPreCacheSize = InformationUnit.KB.toBytes(200)
        private val mediumPreCacheSize = InformationUnit.KB.toBytes(600)
        private val largePreCacheSize = InformationUnit.KB.toBytes(1200)
        private val lowBandwidthThreshold = InformationUnit.KB.toBytes(100)
        private val initialBitrateBytes = InformationUnit.KB.toBytes(300)
        private val maxCacheSize = InformationUnit.MB.toBytes(200)
        // Expressed in bits to match variant bitrates and bandwidth.
        private val bitrateMarginBits = InformationUnit.KB.toBits(25)
    }
}
