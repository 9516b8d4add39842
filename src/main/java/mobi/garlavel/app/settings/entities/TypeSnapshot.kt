package mobi.garlavel.app.settings.entities

import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot

/**
 * A snapshot of the settings of one kind (experiments or features).
 */
typealias TypeSnapshot = RawAppSettingsSnapshot
