package mobi.garlavel.debugpanel.app.settings.providers

import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The test values the debug panel offers next to the prod and default ones. This build ships no
 * test values, so the snapshot is empty and the panel's "test" insert finds nothing to insert.
 */
@Singleton
class DebugPanelTestValuesProvider @Inject constructor() : SettingsSnapshotProvider {

    override fun getSnapshot(): Observable<RawAppSettingsSnapshot> =
        Observable.just(RawAppSettingsSnapshot(emptyMap()))
}
