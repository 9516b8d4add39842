/*
 * Holds the list in memory and mirrors it as JSON in Prefs under PREF_KEY. fetch serves the memory
 * copy and, after a restart, rebuilds it from Prefs once.
 */
package mobi.garlavel.app.settings.analytics.unknown

import co.`milavia`.app_settings.entities.RawAppSetting
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs

/**
 * Keeps the experiments the backend sent that this build does not declare, so that they are still
 * reported with the known ones.
 */
@Singleton
class UnknownABExperimentsManager @Inject constructor(
    private val prefs: Prefs
) {

    private val gson = Gson()

    @Volatile
    private var cached: List<RawAppSetting>? = null

    fun save(experiments: List<RawAppSetting>) {
        cached = experiments
        // Mapped to StoredExperiment so that Gson writes only these three fields.
        val stored = experiments.map { StoredExperiment(it.name, it.params, it.internalParams) }
        prefs.putString(PREF_KEY, gson.toJson(stored))
    }

    fun fetch(): List<RawAppSetting> {
        cached?.let { return it }
        val json = prefs.getString(PREF_KEY, null) ?: return emptyList()
        // Unreadable JSON falls back to an empty list, which is then cached, so it is not parsed
        // again before the next save. A missing key returns an empty list without caching it.
        val stored: List<StoredExperiment> = try {
            gson.fromJson(json, object : TypeToken<List<StoredExperiment>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        return stored.map { RawAppSetting(it.name, it.params, it.internalParams) }.also { cached = it }
    }

    private class StoredExperiment(
        val name: String,
        val params: Map<String, Any>?,
        val internalParams: Map<String, Any>?
    )

    private companion object {
        const val PREF_KEY = "mobi.garlavel.app.Prefs.UNKNOWN_AB_EXPERIMENTS"
    }
}
