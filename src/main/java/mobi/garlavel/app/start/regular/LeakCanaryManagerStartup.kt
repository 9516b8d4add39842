/*
 * Installs LeakCanary through the application's service locator, with PrefsStartup named as a
 * dependency, by handing the call to the main thread.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.bricks.extras.utils.ThreadsUtils
import co.`milavia`.start.Startup
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup
import mobi.garlavel.app.start.forerunners.PrefsStartup

class LeakCanaryManagerStartup(private val application: GarlaVelApplication) :
    MainProcessOnlyStartup(application) {

    override val dependencies: List<Class<out Startup>> =
        listOf(PrefsStartup::class.java)

    override suspend fun doInitialize() {
        // LeakCanary should be installed in 'Main' thread
        ThreadsUtils.runOnMainThread {
            // The locator is read inside the block, so it is reached on the main thread too.
            application.appServiceLocator.leakCanaryManager.installLeakCanary()
        }
    }
}
