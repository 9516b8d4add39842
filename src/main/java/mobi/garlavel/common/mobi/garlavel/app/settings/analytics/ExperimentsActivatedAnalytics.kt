/*
 * When trackSettingsActivated is called, it reports the enabled experiments from two sources in
 * one analytics event. The sources are the snapshot's appSettings values and whatever
 * UnknownABExperimentsManager.fetch returns. Each list is filtered by isEnabled on its own, then
 * the two are concatenated.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.analytics

import co.`milavia`.app_settings.analytics.SettingsActivatedAnalytics
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.app.settings.analytics.unknown.UnknownABExperimentsManager
import mobi.garlavel.app.settings.utils.isEnabled

class ExperimentsActivatedAnalytics @Inject constructor(
    private val innerAnalytic: InnerAnalytic,
    private val unknownABExperimentsManager: UnknownABExperimentsManager
) : SettingsActivatedAnalytics {
    override fun trackSettingsActivated(snapshot: RawAppSettingsSnapshot) {
        val garlavelExperiments = snapshot.appSettings.values
            .filter { it.isEnabled }
        val unknownExperiments = unknownABExperimentsManager.fetch()
            .filter { it.isEnabled }

        // Snapshot entries come first in the combined list, followed by the fetched ones. Nothing
        // is deduplicated, and an empty result is still sent.
        innerAnalytic.innerEvents().trackExperiments(garlavelExperiments + unknownExperiments)
    }
}
