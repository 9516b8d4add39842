package co.`milavia`.app_settings

import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.entities.LeveledSnapshot
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.merge.DefaultAppSettingsSnapshotMerger
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import io.reactivex.Observable

/**
 * Collects the snapshots of its providers, one per level, and merges them: a higher level
 * overrides a lower one.
 */
class AppSettingsManager(
    private val snapshotProviders: Map<Int, SettingsSnapshotProvider>,
    private val merger: DefaultAppSettingsSnapshotMerger,
    private val analytics: AppSettingsAnalytics
) {

    /** All levels merged; fails when a provider fails. */
    val appSettings: Observable<RawAppSettingsSnapshot>
        get() = mergedUpTo(Int.MAX_VALUE)

    /** The levels up to [level] merged. */
    fun getAppSettingsByLevel(level: Int): Observable<RawAppSettingsSnapshot> = mergedUpTo(level)

    /** Wires each provider to its store (see [SettingsSnapshotProvider.connect]). */
    fun connectSnapshotsWithRepository() {
        snapshotProviders.values.forEach { it.connect() }
    }

    private fun mergedUpTo(maxLevel: Int): Observable<RawAppSettingsSnapshot> {
        val levels = snapshotProviders.entries
            .filter { it.key <= maxLevel }
            .sortedBy { it.key }
            .map { (level, provider) -> leveled(level, provider) }
        if (levels.isEmpty()) {
            return Observable.just(RawAppSettingsSnapshot(emptyMap<String, co.`milavia`.app_settings.entities.RawAppSetting>()))
        }
        return Observable.zip(levels) { array ->
            merger.merge(array.map { it as LeveledSnapshot })
        }
    }

    private fun leveled(level: Int, provider: SettingsSnapshotProvider): Observable<LeveledSnapshot> =
        provider.getSnapshot()
            .take(1)
            .doOnNext { analytics.onSnapshotReceived(level, it) }
            .doOnError { analytics.onSnapshotFailed(level, it) }
            .map { LeveledSnapshot(level, it) }
}
