package co.milavia.app_settings.snapshot;

import androidx.annotation.NonNull;

import co.milavia.app_settings.entities.RawAppSettingsSnapshot;
import io.reactivex.Observable;

/** A source of settings: defaults, the backend, the debug panel. */
public interface SettingsSnapshotProvider {

    @NonNull
    Observable<RawAppSettingsSnapshot> getSnapshot();

    /** Called when the settings are wired to their store; a source that keeps a connection opens it here. */
    default void connect() {
    }
}
