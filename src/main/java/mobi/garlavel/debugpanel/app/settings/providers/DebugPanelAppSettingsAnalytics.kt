package mobi.garlavel.debugpanel.app.settings.providers

import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import timber.log.Timber

/**
 * The debug panel's own settings manager reports here: results are only logged, so the panel's
 * loads never reach the app's analytics.
 */
class DebugPanelAppSettingsAnalytics : AppSettingsAnalytics {

    override fun onSnapshotReceived(level: Int, snapshot: RawAppSettingsSnapshot) {
        Timber.tag(TAG).d("level $level: ${snapshot.appSettings.size} settings")
    }

    override fun onSnapshotFailed(level: Int, error: Throwable) {
        Timber.tag(TAG).w(error, "level $level failed")
    }

    private companion object {
        const val TAG = "DebugPanelAppSettings"
    }
}
