package mobi.garlavel.common.mobi.garlavel.app.start

import mobi.garlavel.app.GarlaVelApplication

/**
 * Sets flag that application has been started from background.
 */
class StartFromBackgroundRunnable(
    private val application: GarlaVelApplication
) : Runnable {

    /**
     * This only ever sets the flag to true and never clears it.
     */
    override fun run() {
        application.setStartedFromBackground(true)
    }
}
