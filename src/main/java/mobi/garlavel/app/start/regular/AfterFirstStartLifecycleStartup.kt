package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.app.controllers.VersionManager
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class AfterFirstStartLifecycleStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(StableLifecycleObserverStartup::class.java)

    class Init @Inject constructor(
        private val versionManager: VersionManager
    ) : Initialization {

        override suspend fun performInit() {
            versionManager.onStart()
        }
    }
}
