/*
 * Starts the full startup timer and the application's startup controller when the provider is
 * created.
 */
package mobi.garlavel.app.start

import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.common.SimpleContentProvider

class GarlaVelStartupContentProvider : SimpleContentProvider() {
    override fun onCreate(): Boolean {
        super.onCreate()
        // An already started FULL gap is left running, not restarted. If the application is not
        // GarlaVelApplication or has no controller, the controller start below is skipped
        // silently.
        if (!TimeToStartController.isStarted(TimeGapType.FULL)) {
            TimeToStartController.start(TimeGapType.FULL)
        }
        (context?.applicationContext as? GarlaVelApplication)?.appStartupController?.start()
        return true
    }
}
