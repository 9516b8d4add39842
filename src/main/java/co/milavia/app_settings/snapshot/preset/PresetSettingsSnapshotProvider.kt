package co.`milavia`.app_settings.snapshot.preset

import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import io.reactivex.Observable

/** The settings the app declares, with their default values; [settings] is read at each subscription. */
class PresetSettingsSnapshotProvider(private val settings: List<RawAppSetting>) : SettingsSnapshotProvider {

    override fun getSnapshot(): Observable<RawAppSettingsSnapshot> =
        Observable.fromCallable { RawAppSettingsSnapshot(settings.toList()) }
}
