/*
 * Initializes MediaCacheManager after AppInitStartup, named as the dependency, through an injected
 * Init that the base class gets as a factory.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.cache.MediaCacheManager

class MediaCacheManagerStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(AppInitStartup::class.java)

    class Init @Inject constructor(
        private val mediaCacheManager: MediaCacheManager
    ) : Initialization {

        override suspend fun performInit() {
            // coroutineScope waits for each child it launches, so performInit still returns only
            // after mediaCacheManager.init() has completed.
            coroutineScope {
                launch { mediaCacheManager.init() }
            }
        }
    }
}
