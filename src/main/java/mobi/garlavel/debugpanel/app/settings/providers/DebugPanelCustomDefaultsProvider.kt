package mobi.garlavel.debugpanel.app.settings.providers

import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Defaults the debug panel lays over the app's own (level 1 in DebugPanelDefaultSnapshotProvider).
 * This build defines none, so the app defaults show unchanged.
 */
@Singleton
class DebugPanelCustomDefaultsProvider @Inject constructor() : SettingsSnapshotProvider {

    override fun getSnapshot(): Observable<RawAppSettingsSnapshot> =
        Observable.just(RawAppSettingsSnapshot(emptyMap()))
}
