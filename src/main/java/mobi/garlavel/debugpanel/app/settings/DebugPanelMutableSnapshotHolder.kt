/*
 * Holds the debug panel's editable copy of one settings type, experiments or features, and serves
 * it as a settings snapshot. Settings are restored from a type-specific PrefsEditor at
 * construction, replaced by fillSettings or refreshed by updateParamsFrom, written back by
 * saveSettings, and filtered by the override flags in getSnapshot. The flags live in Prefs under
 * keys that include the type's string, so the two types never share a flag.
 */
package mobi.garlavel.debugpanel.app.settings

import android.app.Application
import android.util.ArrayMap
import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import co.`milavia`.bricks.extras.prefs.PrefsEditor
import com.google.gson.Gson
import dagger.Lazy
import io.reactivex.Observable
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.entities.TypeSnapshot
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelParameter
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelSetting
import mobi.garlavel.debugpanel.view.isAdSetting

class DebugPanelMutableSnapshotHolder(
    application: Application,
    private val type: Type,
    private val prefs: Prefs,
    private val lazyGson: Lazy<Gson>
) : SettingsSnapshotProvider {

    /**
     * stringType names the editor storage and the flag keys; isExperiment is copied into every
     * setting that fillSettings builds.
     */
    enum class Type(val stringType: String, val isExperiment: Boolean) {
        EXPERIMENTS("experiments", true),
        FEATURES("features", false);
    }

    /**
     * Declared before mutableParams because restoreSettings reads from it during construction; the
     * constructor blocks until init completes.
     */
    private val editor: PrefsEditor =
        PrefsEditor(lazy { gson }, "debug_panel_${type.stringType}")
            .also { it.init(application).blockingAwait() }

    private val shouldOverrideSettingsKey = "debug_panel.should_override_${type.stringType}"
    private val shouldOverrideAdsSettingsKey = "debug_panel.should_override_ads_${type.stringType}"
    private val shouldForceTestAdsSettingsKey = "debug_panel.should_force_test_${type.stringType}"

    private val gson: Gson
        get() = lazyGson.get()

    /**
     * Kept sorted by name through NAME_COMPARATOR, so two settings with the same name collapse
     * into one.
     */
    var mutableParams: Set<MutableDebugPanelSetting> =
        restoreSettings()
            private set


    var shouldOverrideSettings: Boolean
        get() = prefs.getBoolean(shouldOverrideSettingsKey, false)
        set(value) {
            prefs.putBoolean(shouldOverrideSettingsKey, value)
        }

    var shouldOverrideAdsSettings: Boolean
        get() = prefs.getBoolean(shouldOverrideAdsSettingsKey, false)
        set(value) {
            prefs.putBoolean(shouldOverrideAdsSettingsKey, value)
        }

    var shouldForceTestAdsSettings: Boolean
        get() = prefs.getBoolean(shouldForceTestAdsSettingsKey, false)
        set(value) {
            prefs.putBoolean(shouldForceTestAdsSettingsKey, value)
        }

    private fun toParameterList(params: Map<String, Any?>): Collection<MutableDebugPanelParameter> =
        params.map { MutableDebugPanelParameter(it.key, it.value) }


    /**
     * Zeroes the stored last request time for both types, whichever type this holder is.
     */
    private fun resetLastRequestTimes() {
        prefs.putLong("mobi.garlavel.app.Prefs.LAST_REQUEST_SETTINGS_TIME" + Type.EXPERIMENTS.name, 0L)
        prefs.putLong("mobi.garlavel.app.Prefs.LAST_REQUEST_SETTINGS_TIME" + Type.FEATURES.name, 0L)
    }

    /**
     * Each stored value is parsed as JSON from its toString; when names repeat, the sorted set
     * keeps the first, so two stored "a" entries yield one.
     */
    private fun restoreSettings(): Set<MutableDebugPanelSetting> =
        editor.getAll().values.map { gson.fromJson(it.toString(), MutableDebugPanelSetting::class.java) }.sortedBy { it.name }
            .toSortedSet(NAME_COMPARATOR)


    private fun toParamMap(mutableParams: Collection<MutableDebugPanelParameter>): Map<String, Any?> =
        ArrayMap<String, Any?>().apply {
            mutableParams.forEach {
                put(it.name, it.value)
            }
        }

    /**
     * Replaces the whole set and keeps params and internalParams as separate lists.
     */
    fun fillSettings(snapshot: TypeSnapshot) {
        mutableParams = snapshot.settings.values.map { MutableDebugPanelSetting(it.name, type.isExperiment, toParameterList(it.params), toParameterList(it.internalParams)) }
            .toSortedSet(NAME_COMPARATOR)
    }

    /**
     * Both flags are read once, so the whole filter sees one pair of values; the list is built
     * when this is called, not on subscription.
     */
    override fun getSnapshot(): Observable<RawAppSettingsSnapshot> {
        val overrideSettings = shouldOverrideSettings
        val overrideAdsSettings = shouldOverrideAdsSettings
        // Both flags on keeps every setting; only the ads flag keeps ad settings; only the
        // override flag keeps non-ad settings; neither gives an empty list.
        return Observable.just(
            RawAppSettingsSnapshot(
                mutableParams.filter { if (overrideSettings && overrideAdsSettings) true else if (overrideAdsSettings) it.isAdSetting() else if (overrideSettings) !it.isAdSetting() else false }
                    .map { RawAppSetting(it.name, toParamMap(it.params), toParamMap(it.internalParams)) }
            )
        )
    }

    /**
     * Each setting is stored under its name, so saving a name replaces its earlier entry.
     */
    fun saveSettings() {
        resetLastRequestTimes()

        mutableParams.forEach { editor.putObjectImmediately(it.name, it) }
    }

    /**
     * A null filter selects every setting; settings missing from the snapshot keep their current
     * values.
     */
    fun updateParamsFrom(snapshot: TypeSnapshot, paramsFilter: ((MutableDebugPanelSetting) -> Boolean)? = null) {
        mutableParams.filter { paramsFilter?.invoke(it) ?: true }.forEach { paramSet ->
            snapshot.settings[paramSet.name]?.let {
                // Only params are replaced in place; the name stays the same, so the set's order
                // still holds, and internalParams are left as they were.
                paramSet.params.clear()
                paramSet.params.addAll(toParameterList(it.params))
            }
        }
    }

    private companion object {
        @Deprecated("")
        private val NAME_COMPARATOR = Comparator<MutableDebugPanelSetting> { o1, o2 -> o1.name.compareTo(o2.name) }
    }
}
