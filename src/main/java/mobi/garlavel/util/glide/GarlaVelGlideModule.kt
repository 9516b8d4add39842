/*
 * Configures the app-wide Glide instance: thread pools, disk and memory cache sizes, default
 * decode options, the view tag id, a connectivity monitor and an OkHttp loader for URLs. Glide
 * calls applyOptions while building its instance and registerComponents afterwards. Both read from
 * the dependency injector, and when it is not initialized they report it through Assert.fail and
 * fall back to defaults or skip the step.
 */
package mobi.garlavel.util.glide

import android.content.Context
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.threads.BricksExecutors
import co.`milavia`.bricks.extras.utils.CacheDirProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.engine.executor.NinjaGlideExecutorFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import java.io.File
import java.io.InputStream
import mobi.garlavel.R
import mobi.garlavel.app.ApplicationFormula
import mobi.garlavel.common.mobi.garlavel.cache.params.DiscCacheConstants
import mobi.garlavel.di.Injector

@GlideModule
class GarlaVelGlideModule : AppGlideModule() {
    private companion object {
        @Deprecated("")
        const val CACHE_DIR = "glide_cache"
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Network (source) loads and disk-cache reads run on separate bricks pools, and animations
        // run on the computation pool.
        val networkExecutor = NinjaGlideExecutorFactory.createGlideExecutor(BricksExecutors.GLIDE_NETWORK_THREAD_POOL_EXECUTOR)
        val diskExecutor = NinjaGlideExecutorFactory.createGlideExecutor(BricksExecutors.GLIDE_DISK_THREAD_POOL_EXECUTOR)

        builder.setAnimationExecutor(NinjaGlideExecutorFactory.createGlideExecutor(BricksExecutors.COMPUTATION_THREAD_POOL_EXECUTOR))
        builder.setSourceExecutor(networkExecutor)
        builder.setDiskCacheExecutor(diskExecutor)

        val cacheDir = File(CacheDirProvider.getExternalCacheDir(), CACHE_DIR).absolutePath
        // Size comes from the app cache config once DI is ready; otherwise the failure is reported
        // and, if execution continues, the DiscCacheConstants default is used.
        val cacheSize =
            if (Injector.isInited()) Injector.getAppComponent().appCacheConfig.glideCacheBytesSize
            else {
                Assert.fail("DI not initialized")
                DiscCacheConstants.GLIDE_DISC_CACHE_BYTES_SIZE
            }
        builder.setDiskCache(GlideDiskLruCacheFactory(cacheDir, cacheSize))
        builder.setMemorySizeCalculator(
                MemorySizeCalculator.Builder(context)
                        .setBitmapPoolScreens(ApplicationFormula.GLIDE_BITMAP_POOL_CACHE_SCREEN)
                        .setMemoryCacheScreens(ApplicationFormula.GLIDE_MEMORY_CACHE_SCREENS)
                        .setArrayPoolSize(ApplicationFormula.GLIDE_ARRAY_POOL_CACHE_SIZE.toInt())
                        .build()
        )
        // With hardware config disallowed, bitmaps Glide decodes are not hardware bitmaps, which
        // SimpleBlurer.blur would reject with an exception.
        builder.setDefaultRequestOptions(
                RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .disallowHardwareConfig()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        )

        // Glide keeps its request on views under this id instead of the plain view tag, leaving
        // setTag free for app code.
        ViewTarget.setTagId(R.id.glideResId)
        // Every request manager gets a GlideConnectivityMonitor in place of Glide's default one.
        builder.setConnectivityMonitorFactory { _, listener -> GlideConnectivityMonitor(listener) }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Prepending puts this OkHttp loader ahead of the default GlideUrl loader; without DI
        // nothing is registered and Glide's own loader stays in effect.
        if (Injector.isInited()) {
            registry.prepend(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(Injector.getAppComponent().okHttpClientFactory.glideClient())
            )
        } else {
            Assert.fail("DI not initialized")
        }
    }

    /**
     * Modules are picked up from this annotated AppGlideModule, so manifest scanning is turned
     * off.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
