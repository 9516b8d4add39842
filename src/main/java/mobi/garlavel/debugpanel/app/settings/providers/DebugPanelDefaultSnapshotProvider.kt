/*
 * Builds one merged default settings snapshot when the object is constructed. It takes the custom
 * defaults at level 1 and the app defaults at level 0 and hands both to
 * DefaultAppSettingsSnapshotMerger. The result is then held fixed, so later emissions from either
 * source never reach subscribers of getSnapshot.
 */
package mobi.garlavel.debugpanel.app.settings.providers

import co.`milavia`.app_settings.entities.LeveledSnapshot
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.merge.DefaultAppSettingsSnapshotMerger
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import io.reactivex.Observable

class DebugPanelDefaultSnapshotProvider(
    private val appDefaultSnapshotProvider: SettingsSnapshotProvider,
    private val customDefaultsProvider: DebugPanelCustomDefaultsProvider
) : SettingsSnapshotProvider {

    private val merger = DefaultAppSettingsSnapshotMerger()
    /**
     * blockingFirst blocks the constructing thread until both sources have emitted at least once.
     * An error from either source is thrown out of the constructor.
     */
    private val debugPanelSnapshot: RawAppSettingsSnapshot = Observable.combineLatest(
        getCustomLeveledSnapshot(),
        getAppLeveledSnapshot()
    ) { custom, app ->
        mergeSnapshots(custom, app)
    }.blockingFirst()

    private fun getAppLeveledSnapshot(): Observable<LeveledSnapshot> {
        return appDefaultSnapshotProvider.snapshot.map { it.toAppLeveledSnapshot() }
    }

    private fun getCustomLeveledSnapshot(): Observable<LeveledSnapshot> {
        return customDefaultsProvider.getSnapshot().map { it.toCustomLeveledSnapshot() }
    }

    private fun mergeSnapshots(custom: LeveledSnapshot, app: LeveledSnapshot): RawAppSettingsSnapshot {
        return merger.merge(listOf(custom, app))
    }

    private fun RawAppSettingsSnapshot.toAppLeveledSnapshot() = LeveledSnapshot(0, this)
    private fun RawAppSettingsSnapshot.toCustomLeveledSnapshot() = LeveledSnapshot(1, this)

    /**
     * Every subscriber receives the same cached snapshot and then completion.
     */
    override fun getSnapshot(): Observable<RawAppSettingsSnapshot> = Observable.just(debugPanelSnapshot)
}
