/*
 * Keeps two settings snapshots in Prefs under keys prefixed per instance: a pending updated one
 * and an applied one to restore. putUpdated and clearUpdated write the pending slot and push
 * whether one exists to canSwapChanges, and swap moves the pending value into the restore slot.
 */
package mobi.garlavel.app.settings.backend

import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import mobi.garlavel.app.prefs.Prefs

class GarlaVelAppSettingsStorage(
    prefix: String,
    private val prefs: Prefs
) {

    companion object {
        const val FEATURES_PREFIX = "features"
        const val EXPERIMENTS_PREFIX = "experiments"
    }

    private val updatedKey = "${prefix}_mobi.garlavel.app.settings.backend.GarlaVelAppSettingsStorage.updatedKey"
    private val restoreKey = "${prefix}_mobi.garlavel.app.settings.backend.GarlaVelAppSettingsStorage.restoreKey"
    /**
     * Seeded from storage at construction, so a pending snapshot saved in an earlier run reports
     * true at once.
     */
    private val canSwapChanges = BehaviorSubject.createDefault(prefs.has(updatedKey))

    fun getCanSwapChanges(): Observable<Boolean> = canSwapChanges

    fun clearUpdated() {
        prefs.remove(updatedKey)
        canSwapChanges.onNext(false)
    }

    fun putUpdated(settings: RawAppSettingsSnapshot) {
        prefs.putObject(updatedKey, settings)
        canSwapChanges.onNext(true)
    }

    fun swap(): Boolean {
        return if (prefs.has(updatedKey)) {
            // Copied as the stored string, so nothing is deserialized until restore reads it back
            // as a RawAppSettingsSnapshot.
            prefs.putString(restoreKey, prefs.getString(updatedKey, null))
            clearUpdated()
            true
        } else {
            false
        }
    }

    fun clearState() {
        prefs.remove(restoreKey)
    }

    fun contains(): Boolean {
        return prefs.has(restoreKey)
    }

    /**
     * Reads the slot that swap filled; call contains first to check that one exists.
     */
    fun restore(): RawAppSettingsSnapshot {
        return prefs.getObject(restoreKey, RawAppSettingsSnapshot::class.java)
    }
}
