/*
 * Keeps the tiles list's scroll state in a SavedStateHandle so it outlives recreation; the
 * presenter saves it on detach and clears it after restoring.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.viewmodel

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mobi.garlavel.util.kotlin.savedState

class StudioStorageTilesViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    var scrollState: Parcelable? by savedState(savedStateHandle, CURRENT_SCROLL_STATE, null)

    private companion object {
        @Deprecated("use savedState with property name")
        const val CURRENT_SCROLL_STATE = "current_scroll_state"
    }
}
