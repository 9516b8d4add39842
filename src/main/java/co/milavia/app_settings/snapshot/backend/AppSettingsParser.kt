package co.`milavia`.app_settings.snapshot.backend

import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot

/** Reads the backend's settings document. */
interface AppSettingsParser {

    fun parse(response: String): RawAppSettingsSnapshot
}
