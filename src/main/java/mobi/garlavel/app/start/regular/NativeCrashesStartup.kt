/*
 * Turns on native crash handling when the nativeCrashLogs feature is enabled. It checks the
 * watchdog for crashes once, then sets up Breakpad, with FeaturesStartup and JobsStartup as
 * dependencies.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import cn.zalrilin.breakpad.BreakpadManager
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.stability.NativeCrashWatchdog
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class NativeCrashesStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(
        FeaturesStartup::class.java,
        JobsStartup::class.java
    )

    class Init @Inject constructor(
        private val nativeCrashWatchdog: Lazy<NativeCrashWatchdog>,
        private val breakpadManager: Lazy<BreakpadManager>,
        private val appFeaturesHelper: GarlaVelAppFeaturesHelper
    ) : Initialization {

        override suspend fun performInit() {
            // Both collaborators are Lazy, so with the feature off, neither the watchdog nor the
            // BreakpadManager is created.
            if (appFeaturesHelper.nativeCrashLogs.isEnabled) {
                // The crash check runs to completion before Breakpad setup starts, because both
                // calls are sequential in this method.
                nativeCrashWatchdog.get().checkForCrashesOnce()
                breakpadManager.get().setup()
            }
        }
    }
}
