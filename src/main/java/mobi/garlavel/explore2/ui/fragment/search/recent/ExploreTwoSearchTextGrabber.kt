/*
 * Saves a search text to the recent history, either the view model's current text or a text passed
 * in by the caller. Empty text is skipped in both paths.
 */
package mobi.garlavel.explore2.ui.fragment.search.recent

import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel

class ExploreTwoSearchTextGrabber @Inject constructor(
    private val searchViewModelLazy: Lazy<ExploreTwoSearchViewModel>,
    private val repository: ExploreTwoRecentRepository
) {

    fun onSaveSearchText() {
        // Reads the view model's search text at the moment of the call.
        getSearchViewModel().searchText.let { searchText -> saveIfNotEmpty(searchText) }
    }

    fun onSaveSearchText(searchText: String) {
        saveIfNotEmpty(searchText)
    }

    private fun saveIfNotEmpty(searchText: String) {
        // Only emptiness is checked, so "" is skipped but a text of spaces such as "  " is saved.
        if (searchText.isNotEmpty()) {
            repository.saveSearchText(searchText)
        }
    }

    private fun getSearchViewModel(): ExploreTwoSearchViewModel {
        return searchViewModelLazy.get()
    }
}
