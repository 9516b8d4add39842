package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import mobi.garlavel.app.start.AppInitWatcher
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup
import android.content.Context

/**
 * Marks the app as inited once every main startup has finished: activities, services and works
 * waiting on AppInitWatcher go on from here.
 */
class AppInitStartup(
    context: Context,
    override val dependencies: List<Class<out Startup>>
) : MainProcessOnlyStartup(context) {

    override suspend fun doInitialize() {
        AppInitWatcher.onAppInited()
    }
}
