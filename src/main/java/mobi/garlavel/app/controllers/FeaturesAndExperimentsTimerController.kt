/*
 * Stops the backend time-to-start timer once both the features and the experiments settings have
 * emitted a value. Each flag's observable delegate re-checks both flags on every assignment, so
 * whichever finishes second triggers the stop. requestStart begins both waits.
 */
package mobi.garlavel.app.controllers

import kotlin.properties.Delegates
import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade

internal class FeaturesAndExperimentsTimerController(
    private val featuresManager: AppSettingsManagerFacade,
    private val experimentsManager: AppSettingsManagerFacade
) {
    private var featuresDone: Boolean by Delegates.observable(false) { _, _, _ -> stopBackendTimerIfDone() }
    private var experimentsDone: Boolean by Delegates.observable(false) { _, _, _ -> stopBackendTimerIfDone() }

    private fun stopBackendTimerIfDone() {
        if (experimentsDone && featuresDone) {
            TimeToStartController.stopIfNeeded(TimeGapType.BACKEND)
        }
    }

    fun requestStart() {
        // take(1) sets each flag from the first emission only.
        featuresManager.staticAppSettings.take(1)
            .subscribe { markFeaturesDone(it) }
        experimentsManager.staticAppSettings.take(1)
            .subscribe { markExperimentsDone(it) }
    }

    private fun markFeaturesDone(unit: Unit) {
        featuresDone = true
    }

    private fun markExperimentsDone(unit: Unit) {
        experimentsDone = true
    }
}
