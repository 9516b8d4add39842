package mobi.garlavel.app.settings.entities

import co.`milavia`.app_settings.type_safe.TypedAppSetting

/**
 * A snapshot of the settings of one kind (experiments or features), typed, keyed by setting name.
 */
class TypeSnapshot(val settings: Map<String, TypedAppSetting>)
