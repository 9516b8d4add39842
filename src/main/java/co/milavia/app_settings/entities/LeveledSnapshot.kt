package co.`milavia`.app_settings.entities

/** A snapshot and its level: where settings of two snapshots meet, the higher level wins. */
data class LeveledSnapshot(val level: Int, val snapshot: RawAppSettingsSnapshot)
