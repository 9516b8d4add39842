/*
 * Sets up the cache directories from the context, and only in the main process.
 */
package mobi.garlavel.app.start.forerunners

import android.content.Context
import co.`milavia`.bricks.extras.utils.CacheDirProvider
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup

class CacheStartup(context: Context) : MainProcessOnlyStartup(context) {

    /**
     * The expression body returns whatever initCacheDirs returns as the override's result.
     */
    override suspend fun doInitialize() = CacheDirProvider.initCacheDirs(context)
}
