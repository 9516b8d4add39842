/*
 * Registers a lazily created privacy controller with AppPrivacyHelper, and only in the main
 * process.
 */
package mobi.garlavel.app.start.forerunners

import co.`milavia`.start.Startup
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup
import mobi.garlavel.privacy.AppPrivacyHelper

class AppPrivacyHelperStartup(private val application: GarlaVelApplication) : MainProcessOnlyStartup(application) {

    /**
     * Lists PrefsStartup and RxStartup as the startups this one depends on.
     */
    override val dependencies: List<Class<out Startup>> = listOf(
        PrefsStartup::class.java,
        RxStartup::class.java
    )

    override suspend fun doInitialize() {
        AppPrivacyHelper.setup(
            lazy {
                application.appServiceLocator.privacyControllerFactory.createPrivacyController()
            }
        )
    }
}
