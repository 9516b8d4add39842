/*
 * Reads the afStatusBlocking experiment flag on every access, so callers always get the helper's
 * current value.
 */
package mobi.garlavel.analytics.ab

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class AfStatusBlockingExperimentManager @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {

    val isAfStatusBlockingEnabled: Boolean
        get() = appExperimentsHelper.afStatusBlocking.isEnabled
}
