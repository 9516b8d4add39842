/*
 * Startup step that calls SystemInfoWatcher.init once AfterExperimentsStartup and
 * AfterFeaturesStartup are listed as done.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.analytics.system.SystemInfoWatcher
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class SystemInfoWatcherStartup(
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(
        AfterExperimentsStartup::class.java,
        AfterFeaturesStartup::class.java
    )

    class Init @Inject constructor(private val systemInfoWatcher: SystemInfoWatcher) : Initialization {
        override suspend fun performInit() {
            // Any exception thrown here is not caught in this class, so it propagates out of
            // performInit.
            systemInfoWatcher.init()
        }
    }
}
