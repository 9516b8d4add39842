package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Variant B restarts the app to its start screen after it stayed in background longer than the
 * delay.
 */
class RestartAfterBackground : GarlaVelExperiment(ABExperimentNames.RESTART_AFTER_BACKGROUND) {

    val restartDelaySec: Long by parameter(RESTART_DELAY_SEC, DEFAULT_RESTART_DELAY_SEC)

    val isNeedRestart: Boolean
        get() = isEnabled && isVariantB()

    private companion object {
        const val RESTART_DELAY_SEC = "restart_delay_sec"
        const val DEFAULT_RESTART_DELAY_SEC = 30 * 60L
    }
}
