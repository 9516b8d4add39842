package co.`milavia`.app_settings.merge

import co.`milavia`.app_settings.entities.LeveledSnapshot
import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot

/**
 * Merges snapshots level by level: each setting starts from the parameters of the lowest level that
 * has it, and each higher level overrides the parameters it names. When the top level lacks a
 * setting that lower levels have, the [fallback] may adjust the merged values.
 */
class DefaultAppSettingsSnapshotMerger @JvmOverloads constructor(
    private val fallback: Fallback? = null
) {

    fun merge(snapshots: List<LeveledSnapshot>): RawAppSettingsSnapshot {
        val ordered = snapshots.sortedBy { it.level }
        val top = ordered.lastOrNull() ?: return RawAppSettingsSnapshot(emptyMap<String, RawAppSetting>())
        val info = Fallback.SnapshotsInfo(top.level, ordered.map { it.level })
        val names = LinkedHashSet<String>()
        ordered.forEach { names.addAll(it.snapshot.appSettings.keys) }

        val merged = names.map { name ->
            val params = HashMap<String, Any>()
            val internalParams = HashMap<String, Any>()
            for (leveled in ordered) {
                val setting = leveled.snapshot.appSettings[name] ?: continue
                putNotNull(params, setting.params)
                putNotNull(internalParams, setting.internalParams)
            }
            if (!top.snapshot.appSettings.containsKey(name)) {
                fallback?.onTopAppSettingNotFound(info, name, params, internalParams)
            }
            RawAppSetting(name, params, internalParams)
        }
        return RawAppSettingsSnapshot(merged)
    }

    private fun putNotNull(target: MutableMap<String, Any>, source: Map<String, Any?>) {
        source.forEach { (key, value) -> if (value != null) target[key] = value }
    }

    interface Fallback {

        /** [appSettingName] is missing from the top snapshot; [params] and [internalParams] hold what lower levels gave. */
        fun onTopAppSettingNotFound(
            info: SnapshotsInfo,
            appSettingName: String,
            params: MutableMap<String, Any>,
            internalParams: MutableMap<String, Any>
        )

        /** The level of the top snapshot and of all merged ones, lowest first. */
        class SnapshotsInfo(val topSnapshotLevel: Int, val levels: List<Int>)
    }
}
