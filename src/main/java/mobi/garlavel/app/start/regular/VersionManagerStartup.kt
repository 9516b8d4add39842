/*
 * Once DIStartup has finished, calls forgeHistory on the version manager. Keeping this as its own
 * startup fixes its place in the graph, apart from the lifecycle observer step that later triggers
 * VersionManager.onStart.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.app.controllers.VersionManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class VersionManagerStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)

    class Init @Inject constructor(
        private val versionManager: VersionManager,
        private val prefs: Prefs
    ) : Initialization {

        override suspend fun performInit() {
            // Runs before the first VersionManager.onStart, which writes pref.first_launch.
            versionManager.forgeHistory()
        }
    }
}
