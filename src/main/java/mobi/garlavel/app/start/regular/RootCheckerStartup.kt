/*
 * Startup step that, after DIStartup, starts the root status check only when the config enables
 * it, and reports any failure without failing the startup.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.config.Config

class RootCheckerStartup(
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(
        DIStartup::class.java
    )

    /**
     * RootStatusHolder is injected as a dagger Lazy, so it is only created when get() is called,
     * which happens only when the check is enabled.
     */
    class Init @Inject constructor(
        private val rootStatusHolder: Lazy<RootStatusHolder>,
        private val config: Config
    ) : Initialization {

        override suspend fun performInit() {
            try {
                if (config.isRootCheckerEnabled) {
                    rootStatusHolder.get().init()
                }
            } catch (e: Exception) {
                // The exception is reported through SoftAssert and then swallowed, so performInit
                // still returns normally.
                SoftAssert.fail(e)
            }
        }
    }
}
