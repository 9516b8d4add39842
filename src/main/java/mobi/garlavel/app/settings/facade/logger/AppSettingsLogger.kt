/*
 * Subclasses supply a tag and the setting names worth tracking. Updates to other settings are
 * dropped, and every message goes through Timber under that tag.
 */
package mobi.garlavel.app.settings.facade.logger

import co.`milavia`.app_settings.entities.RawAppSetting
import timber.log.Timber

abstract class AppSettingsLogger(val tag: String) {

    abstract fun getUpdateSettingsNames(): Array<String>

    fun logSettingsUpdate(settings: RawAppSetting) {
        if (settings.name in getUpdateSettingsNames()) {
            log("${settings.name} was updated $settings")
        }
    }

    fun debug(message: String) {
        Timber.tag(tag).d(message)
    }

    fun error(throwable: Throwable, message: String) {
        Timber.tag(tag).e(throwable, message)
    }

    fun log(message: String) {
        Timber.tag(tag).i(message)
    }
}
