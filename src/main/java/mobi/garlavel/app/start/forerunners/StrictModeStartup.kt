/*
 * Start-up step that calls init on the strict mode manager reached through the application's
 * service locator.
 */
package mobi.garlavel.app.start.forerunners

import co.`milavia`.start.Startup
import mobi.garlavel.app.GarlaVelApplication

class StrictModeStartup(private val application: GarlaVelApplication) : Startup {

    override suspend fun initialize() {
        application.appServiceLocator.strictModeManager.init()
    }
}
