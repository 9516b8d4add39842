/*
 * Holds the screen's current state as LiveData, and the fetched preference list in
 * SavedStateHandle under a fixed key. The list survives process recreation, while the state starts
 * empty in every new instance.
 */
package mobi.garlavel.prefer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mobi.garlavel.prefer.list.AppPreferencesData
import mobi.garlavel.util.kotlin.savedState

class AppPreferencesViewModel(
    stateHandle: SavedStateHandle,
) : ViewModel() {

    private val mutableState = MutableLiveData<AppPreferencesState>()
    val appPreferencesState: LiveData<AppPreferencesState> = mutableState
    var appPreferencesData by stateHandle.savedState<List<AppPreferencesData>?>(
        EXTRA_PREFERENCE_NAME,
        null
    )

    /**
     * True until the first setNewState on this instance, including one made from restored data.
     */
    fun isFirstLaunch(): Boolean = appPreferencesState.value == null

    fun setNewState(state: AppPreferencesState) {
        mutableState.value = state
    }

    private companion object {
        const val EXTRA_PREFERENCE_NAME = "EXTRA_PREFERENCE_NAME"
    }
}
