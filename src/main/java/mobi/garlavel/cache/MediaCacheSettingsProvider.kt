/*
 * Builds five media cache folder paths under the internal cache directory and holds two shared
 * limits: a critical used-space fraction of 0.8 and a five-minute period for cache error popups.
 */
package mobi.garlavel.cache

import co.`milavia`.bricks.extras.utils.CacheDirProvider
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MediaCacheSettingsProvider @Inject constructor() {

    /**
     * Built once on first read as media_cache_1 to media_cache_5; only File paths are made here,
     * and nothing is created on disk.
     */
    val cacheDirectories: List<File> by lazy {
        listOf(
            createCacheDir("1"),
            createCacheDir("2"),
            createCacheDir("3"),
            createCacheDir("4"),
            createCacheDir("5"),
        )
    }

    private fun createCacheDir(suffix: String) = File(CacheDirProvider.getInternalCacheDir(), "media_cache_$suffix")

    companion object {
        const val CRITICAL_USED_SPACE_PERCENTAGE = 0.8

        val CACHE_ERROR_POPUP_PERIOD_MILLIS: Long = TimeUnit.MINUTES.toMillis(5)
    }
}
