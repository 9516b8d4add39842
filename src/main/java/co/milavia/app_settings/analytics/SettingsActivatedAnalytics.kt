package co.`milavia`.app_settings.analytics

import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot

/** Told which settings became active after a swap. */
interface SettingsActivatedAnalytics {

    fun trackSettingsActivated(snapshot: RawAppSettingsSnapshot)
}
