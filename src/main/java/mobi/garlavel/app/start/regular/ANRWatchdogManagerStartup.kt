/*
 * Once DIStartup has built and injected the app component, this step runs setup on the ANR
 * watchdog manager. It does so through an Init whose constructor is injected, while the startup
 * itself only receives a factory for that Init and passes it to its base class.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.app.stability.ANRWatchdogManager
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class ANRWatchdogManagerStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)

    class Init @Inject constructor(
        private val anrWatchdogManager: ANRWatchdogManager
    ) : Initialization {

        override suspend fun performInit() {
            anrWatchdogManager.setup()
        }
    }
}
