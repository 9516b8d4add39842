/*
 * Keeps a single LastAction in the injected SavedStateHandle, read and written through the
 * savedState delegate under one key with None as the default.
 */
package mobi.garlavel.common.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import mobi.garlavel.util.kotlin.savedState

class LastActionViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    private companion object {
        @Deprecated("USED ONLY FOR STATE RESTORE")
        const val LAST_ACTION = "last_action"
    }

    var lastAction: LastAction by savedState(savedStateHandle, LAST_ACTION, None)
}
