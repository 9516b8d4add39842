package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class InterstitialProgressBarExperiment : GarlaVelExperiment(AdsExperimentNames.getINTERSTITIAL_PROGRESS_BAR()) {

    fun isExperimentEnabled(): Boolean = isEnabled && !isVariantA()

    /**
     * How long the on-start ad's progress bar takes to fill up, in milliseconds.
     */
    val progressBarTimeMs: Long by parameter(PROGRESS_BAR_TIME_MS, DEFAULT_PROGRESS_BAR_TIME_MS)

    private companion object {
        const val PROGRESS_BAR_TIME_MS = "progress_bar_time_ms"
        const val DEFAULT_PROGRESS_BAR_TIME_MS = 5000L
    }
}
