/*
 * Reads and writes the phone verification state as one preference string holding the enum
 * constant's name; both calls are marked for worker threads.
 */
package mobi.garlavel.gallery.items.elements.phone.model

import androidx.annotation.WorkerThread
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs

/**
 * Keeps the phone verification state in the preferences; nothing stored reads as not verified.
 */
class PhoneStateRepository @Inject constructor(
    private val prefs: Prefs
) {

    @WorkerThread
    fun fetch(): PhoneState {
        val stored = prefs.getString(PHONE_STATE_KEY, null)
        // A stored name that matches no constant also reads as NOT_VERIFIED, so renaming a
        // constant resets every saved state.
        return PhoneState.values().firstOrNull { it.name == stored } ?: PhoneState.NOT_VERIFIED
    }

    @WorkerThread
    fun save(state: PhoneState) {
        prefs.putString(PHONE_STATE_KEY, state.name)
    }

    private companion object {
        const val PHONE_STATE_KEY = "mobi.garlavel.gallery.items.elements.phone.model.PhoneStateRepository.PHONE_STATE"
    }
}
