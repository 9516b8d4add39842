/*
 * Reads the restartAfterBackground experiment: whether to restart, and its delay converted from
 * seconds to milliseconds.
 */
package mobi.garlavel.app.restart

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class RestartAfterBackgroundCriterion @Inject constructor(
    private val helper: GarlaVelAppExperimentsHelper
) {

    fun isNeedRestart(): Boolean = helper.restartAfterBackground.isNeedRestart

    /**
     * For example, 30 seconds gives 30000.
     */
    fun getRestartDelayMillis(): Long = TimeUnit.SECONDS.toMillis(helper.restartAfterBackground.restartDelaySec)
}
