/*
 * Builds the app's OkHttp clients, each on a fresh OkHttpHelper.Builder: the main API client and a
 * variant with longer timeouts, a content client, an image client for Glide and a lighter side API
 * client. Every client shares one dispatcher and the same blocker, risk and session interceptor
 * instances, while only the content and Glide clients share the connection pool. Each client
 * attaches its own stats scope, built once in the constructor, and reads timeouts and cache size
 * from settings at the moment it is built. Every public call returns a new client, so settings
 * changes only affect clients built afterwards.
 */
package mobi.garlavel.http

import co.`milavia`.bricks.extras.threads.BricksExecutors
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.nets.http.OkHttpHelper
import com.google.gson.Gson
import dagger.Lazy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.analytics.risk.RiskController
import mobi.garlavel.app.AppOpenStateController
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.entities.experiments.HttpClientSettings
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfigFactory
import mobi.garlavel.debugpanel.chuck.ChuckManager
import mobi.garlavel.http.useragent.UserAgentHeaderInterceptor
import mobi.garlavel.rest.logging.CacheStatInterceptor
import mobi.garlavel.rest.logging.DWHCompressCriterion
import mobi.garlavel.rest.logging.DWHCompressInterceptor
import mobi.garlavel.rest.logging.OkHttpStatsCollector
import mobi.garlavel.rest.logging.ServerErrorBlockerInterceptor
import mobi.garlavel.rest.logging.ServerErrorLogInterceptor
import mobi.garlavel.rest.logging.StreamingErrorInterceptor
import mobi.garlavel.rest.logging.trackers.DwhOkHttpStatsTracker
import mobi.garlavel.rest.risk.RiskInterceptor
import mobi.garlavel.util.okhttp.CustomErrorProcessor
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

@Singleton
class OkHttpClientFactory @Inject constructor(
    okHttpStatsCollectorProvider: Provider<OkHttpStatsCollector>,
    innerAnalytic: InnerAnalytic,
    dwhOkHttpStatsTracker: DwhOkHttpStatsTracker,
    connectivityMonitor: ConnectivityMonitor,
    private val chuckManager: ChuckManager,
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val dwhCompressCriterion: DWHCompressCriterion,
    private val errorProcessors: Set<@JvmSuppressWildcards CustomErrorProcessor>,
    private val lazyGson: Lazy<Gson>,
    private val riskController: RiskController,
    private val appCacheConfigFactory: Lazy<AppCacheConfigFactory>,
    private val appOpenStateController: AppOpenStateController
) {

    /**
     * Created on first use and handed only to the content and Glide clients, so those two reuse
     * each other's connections; the API and side clients do not set a pool here.
     */
    private val connectionPool by lazy {
        ConnectionPool()
    }

    /**
     * One dispatcher on the shared network executor for all five clients, so their requests share
     * a single scheduling queue and its limits.
     */
    private val dispatcher by lazy {
        Dispatcher(BricksExecutors.NETWORK_THREAD_POOL_EXECUTOR)
    }

    /**
     * The interceptors declared by lazy below are built once and the same instance is added to
     * every client that uses them, so they must tolerate concurrent calls from several clients.
     */
    private val serverErrorBlockerInterceptor by lazy {
        ServerErrorBlockerInterceptor(errorProcessors, lazyGson)
    }

    private val riskInterceptor by lazy {
        RiskInterceptor(riskController, lazyGson)
    }

    private val sessionStartInterceptor by lazy {
        SessionStartInterceptor(appOpenStateController)
    }

    /**
     * Resolved once at construction; each client still gets its own ServerErrorLogInterceptor
     * around this one tracker.
     */
    private val innerEventsTracker: InnerEventsTracker = innerAnalytic.innerEvents()

    /**
     * These scopes are built eagerly, each with a separate provider.get() call, and each is reused
     * by every client of its kind built later.
     */
    private val apiStatsScope = StatsCollectorScope.Api(dwhOkHttpStatsTracker, connectivityMonitor, okHttpStatsCollectorProvider.get())
    private val contentStatsScope = StatsCollectorScope.Content(dwhOkHttpStatsTracker, connectivityMonitor, okHttpStatsCollectorProvider.get())
    private val glideStatsScope = StatsCollectorScope.Glide(dwhOkHttpStatsTracker, connectivityMonitor, okHttpStatsCollectorProvider.get())
    private val sideStatsScope = StatsCollectorScope.Side(dwhOkHttpStatsTracker, connectivityMonitor, okHttpStatsCollectorProvider.get())

    /**
     * Shared by apiClient and longApiClient; application interceptors run in the order added, so
     * error logging and blocking see a call before compression, risk handling, Chucker and the
     * session header.
     */
    private fun apiClientBuilder(): OkHttpHelper.Builder {
        val builder = OkHttpHelper.Builder()
        // Uses the same "http_api" cache directory as sideApiClient; the size comes from a freshly
        // created cache config on each call.
        builder.setCache(OkHttpHelper.getCacheHttpDir("http_api"), getAppCacheConfig().apiCacheBytesSize)
        builder.setDispatcher(dispatcher)
        builder.addNetworkInterceptor(userAgentHeaderInterceptor)
        builder.setRetryOnConnectionFailure(false)
        builder.addInterceptor(ServerErrorLogInterceptor(innerEventsTracker))
        builder.addInterceptor(serverErrorBlockerInterceptor)

        // Checked once at build time, so toggling compression later has no effect on a client
        // already built.
        if (dwhCompressCriterion.isCompressionEnabled) {
            builder.addInterceptor(DWHCompressInterceptor(appFeaturesHelper))
        }

        builder.addInterceptor(riskInterceptor)
        builder.addInterceptor(chuckManager.getChuckerInterceptor())
        builder.addInterceptor(sessionStartInterceptor)
        builder.attachStatsCollector(apiStatsScope)

        // Settings are read afresh for every value, and the timeout values are truncated to whole
        // seconds by toInt.
        builder.setConnectionTimeout(getHttpClientSettings().apiConnectTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setReadTimeout(getHttpClientSettings().apiReadTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setWriteTimeout(getHttpClientSettings().apiWriteTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setUsePurgeInterceptor(getHttpClientSettings().userPurgeInterceptor)
        return builder
    }

    /**
     * The same collector serves as event listener and feeds CacheStatInterceptor, so network
     * events and cache hits land in one scope.
     */
    private fun OkHttpHelper.Builder.attachStatsCollector(collectorScope: StatsCollectorScope) {
        setEventListener(collectorScope.collector)
        addInterceptor(CacheStatInterceptor(collectorScope.collector))
    }

    /**
     * Unlike the API clients, this one retries on connection failure, uses content timeouts, adds
     * StreamingErrorInterceptor and has no cache or risk interceptor.
     */
    fun contentClient(): OkHttpClient {
        val builder = OkHttpHelper.Builder()
        builder.addNetworkInterceptor(userAgentHeaderInterceptor)
        builder.addInterceptor(ServerErrorLogInterceptor(innerEventsTracker))
        builder.addInterceptor(serverErrorBlockerInterceptor)
        builder.addInterceptor(chuckManager.getChuckerInterceptor())
        builder.addInterceptor(StreamingErrorInterceptor())
        builder.addInterceptor(sessionStartInterceptor)
        builder.attachStatsCollector(contentStatsScope)
        builder.setRetryOnConnectionFailure(true)
        builder.setConnectionPool(connectionPool)
        builder.setDispatcher(dispatcher)
        builder.setConnectionTimeout(getHttpClientSettings().contentConnectTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setReadTimeout(getHttpClientSettings().contentReadTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setWriteTimeout(getHttpClientSettings().contentWriteTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setUsePurgeInterceptor(getHttpClientSettings().userPurgeInterceptor)
        // Limits connections to the MODERN_TLS spec, so a server offering only older TLS setups
        // fails to connect through this client.
        builder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
        return builder.build()
    }

    /**
     * Has no cache, risk or session interceptor, and reuses the API timeout settings rather than
     * the content ones.
     */
    fun glideClient(): OkHttpClient {
        val builder = OkHttpHelper.Builder()
        builder.setConnectionPool(connectionPool)
        builder.setDispatcher(dispatcher)
        builder.setRetryOnConnectionFailure(true)
        builder.addNetworkInterceptor(userAgentHeaderInterceptor)
        builder.addInterceptor(ServerErrorLogInterceptor(innerEventsTracker))
        builder.addInterceptor(serverErrorBlockerInterceptor)
        builder.addInterceptor(chuckManager.getChuckerInterceptor())
        builder.attachStatsCollector(glideStatsScope)
        builder.setConnectionTimeout(getHttpClientSettings().apiConnectTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setReadTimeout(getHttpClientSettings().apiReadTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setWriteTimeout(getHttpClientSettings().apiWriteTimeoutSec.toInt(), TimeUnit.SECONDS)
        builder.setUsePurgeInterceptor(getHttpClientSettings().userPurgeInterceptor)
        return builder.build()
    }

    /**
     * API client with extended timeout intervals.
     */
    fun longApiClient(): OkHttpClient {
        val builder = apiClientBuilder()
        // These calls come after apiClientBuilder already set the settings-based timeouts, so here
        // 40 s connect and 80 s read and write replace them.
        builder.setConnectionTimeout(LONG_CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.setReadTimeout(LONG_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.setWriteTimeout(LONG_WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        return builder.build()
    }

    fun apiClient(): OkHttpClient = apiClientBuilder().build()

    /**
     * Adds no user agent, risk, compression or session interceptors and sets no timeouts, so
     * OkHttpHelper's own defaults apply.
     */
    fun sideApiClient(): OkHttpClient {
        val builder = OkHttpHelper.Builder()
        builder.setCache(OkHttpHelper.getCacheHttpDir("http_api"), getAppCacheConfig().apiCacheBytesSize)
        builder.setDispatcher(dispatcher)
        builder.setRetryOnConnectionFailure(false)
        builder.addInterceptor(ServerErrorLogInterceptor(innerEventsTracker))
        builder.addInterceptor(serverErrorBlockerInterceptor)
        builder.addInterceptor(chuckManager.getChuckerInterceptor())
        builder.attachStatsCollector(sideStatsScope)
        return builder.build()
    }

    /**
     * The Lazy resolves the factory on first use, but create() runs on every call.
     */
    private fun getAppCacheConfig(): AppCacheConfig {
        return appCacheConfigFactory.get().create()
    }

    private fun getHttpClientSettings(): HttpClientSettings {
        return appExperimentsHelper.httpClientSettings
    }

    companion object {
        const val LONG_CONNECT_TIMEOUT_SECONDS = 40
        const val LONG_READ_TIMEOUT_SECONDS = 80
        const val LONG_WRITE_TIMEOUT_SECONDS = 80
    }

}
