/*
 * Takes the settings manager's experiment snapshots. From the backend level, it sets aside in
 * UnknownABExperimentsManager the experiments that the experiments helper does not declare.
 * trackActivatedExperiments later joins the enabled declared experiments with the enabled unknown
 * ones and hands the result to ProductParamsAnalyticsFacade.
 */
package mobi.garlavel.app.settings.analytics

import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import javax.inject.Inject
import mobi.garlavel.app.params.ProductParamsAnalyticsFacade
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.analytics.unknown.UnknownABExperimentsManager
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.app.settings.utils.isEnabled
import timber.log.Timber

class GarlaVelExperimentsAnalytics @Inject constructor(
    private val unknownExperimentsManager: UnknownABExperimentsManager,
    private val productParamsAnalyticsFacade: ProductParamsAnalyticsFacade,
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) : AppSettingsAnalytics {

    /**
     * The backend's experiments that this build does not declare are kept aside, so that they are
     * reported too.
     */
    override fun onSnapshotReceived(level: Int, snapshot: RawAppSettingsSnapshot) {
        if (level == AppSettingsManagerFacade.BACKEND_LEVEL) {
            // An empty filtered list is saved as well, which clears the unknown experiments stored
            // by an earlier backend snapshot.
            unknownExperimentsManager.save(
                snapshot.appSettings.values.filter { !experimentsHelper.settings.containsKey(it.name) }
            )
        }
    }

    override fun onSnapshotFailed(level: Int, error: Throwable) {
        // A failed snapshot leaves the stored unknown experiments as they were; only a warning is
        // logged.
        Timber.w(error, "Experiments of level %d were not received", level)
    }

    /**
     * The enabled experiments, the declared ones first, then the unknown ones.
     */
    fun getAllEnabledExperiments(): List<RawAppSetting> =
        experimentsHelper.settings.values.filter { it.isEnabled }.map { it.rawAppSetting } +
            unknownExperimentsManager.fetch().filter { it.isEnabled }

    fun trackActivatedExperiments() {
        // The unknown list is read at call time, so it reflects the last backend snapshot saved,
        // or the copy in Prefs after a restart.
        productParamsAnalyticsFacade.setActivatedExperiments(getAllEnabledExperiments())
    }
}
