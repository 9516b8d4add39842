package co.`milavia`.app_settings.analytics

import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot

/** Hears how getting the settings of each level went. */
interface AppSettingsAnalytics {

    fun onSnapshotReceived(level: Int, snapshot: RawAppSettingsSnapshot)

    fun onSnapshotFailed(level: Int, error: Throwable)
}
