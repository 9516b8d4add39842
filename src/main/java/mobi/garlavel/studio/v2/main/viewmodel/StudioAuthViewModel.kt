package mobi.garlavel.studio.v2.main.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mobi.garlavel.util.kotlin.savedState

/**
 * A view model which keeps whether the studio is in the auth mode or not.
 */
class StudioAuthViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private companion object {
        /**
         * Key of the auth mode flag in the saved state.
         */
        const val IS_IN_AUTH_MODE = "is_in_auth_mode"
    }

    /**
     * Backed by the saved state handle, so the flag outlives process recreation; it reads false
     * until set.
     */
    var isInAuthMode by savedState(savedStateHandle, IS_IN_AUTH_MODE, false)
}
