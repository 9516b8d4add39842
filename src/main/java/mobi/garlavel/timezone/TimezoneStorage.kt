package mobi.garlavel.timezone

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs

/**
 * The time zone last sent to the backend, by id (e.g. "Europe/Berlin").
 */
class TimezoneStorage @Inject constructor(private val prefs: Prefs) {

    /**
     * Null until one was sent.
     */
    fun getTimezone(): String? = prefs.getString(KEY_TIMEZONE, null)

    fun saveTimezone(timezone: String) {
        prefs.putString(KEY_TIMEZONE, timezone)
    }

    private companion object {
        const val KEY_TIMEZONE = "mobi.garlavel.timezone.TimezoneStorage.TIMEZONE"
    }
}
