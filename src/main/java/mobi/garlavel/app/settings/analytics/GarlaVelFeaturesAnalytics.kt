/*
 * Keeps the enabled features of the last snapshot received, of any level, and hands them to
 * ProductParamsAnalyticsFacade when trackActivatedFeatures is called. A failed snapshot is only
 * logged and keeps the previous list.
 */
package mobi.garlavel.app.settings.analytics

import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import javax.inject.Inject
import mobi.garlavel.app.params.ProductParamsAnalyticsFacade
import mobi.garlavel.app.settings.utils.isEnabled
import timber.log.Timber

class GarlaVelFeaturesAnalytics @Inject constructor(
    private val productParamsAnalyticsFacade: ProductParamsAnalyticsFacade
) : AppSettingsAnalytics {

    @Volatile
    private var enabledFeatures: List<RawAppSetting> = emptyList()

    override fun onSnapshotReceived(level: Int, snapshot: RawAppSettingsSnapshot) {
        enabledFeatures = snapshot.appSettings.values.filter { it.isEnabled }
    }

    override fun onSnapshotFailed(level: Int, error: Throwable) {
        Timber.w(error, "Features of level %d were not received", level)
    }

    fun trackActivatedFeatures() {
        productParamsAnalyticsFacade.setActivatedFeatures(enabledFeatures)
    }
}
