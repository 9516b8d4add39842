package co.`milavia`.app_settings.entities

/** A full set of app settings, by name. */
class RawAppSettingsSnapshot(val appSettings: Map<String, RawAppSetting>) {

    constructor(appSettings: Collection<RawAppSetting>) : this(appSettings.associateBy { it.name })

    override fun toString(): String = "RawAppSettingsSnapshot(${appSettings.values})"
}
