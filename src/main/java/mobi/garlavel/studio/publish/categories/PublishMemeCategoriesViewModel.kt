/*
 * Keeps the category selection in a SavedStateHandle so it outlives the view model: the selected
 * categories, their ids and a flag for whether selection is done. The ids and the flag each pair a
 * read/write property with a change stream built under the same key. The presenter reads and seeds
 * the ids through the property and re-renders from the change stream.
 */
package mobi.garlavel.studio.publish.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import mobi.garlavel.studio.publish.categories.entity.ContentCategory
import mobi.garlavel.util.kotlin.savedState
import mobi.garlavel.util.kotlin.savedStateChanges

class PublishMemeCategoriesViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Stores the selected categories themselves under their own key, falling back to an empty list
     * when the handle has no value for it.
     */
    private val selectedCategoriesDelegate = savedStateHandle.savedState<ArrayList<ContentCategory>>(SELECTED_CATEGORIES, arrayListOf())

    var selectedCategories: ArrayList<ContentCategory> by selectedCategoriesDelegate

    private val selectedCategoriesIdsDelegate = savedStateHandle.savedState<ArrayList<String>>(SELECTED_CATEGORIES_IDS, arrayListOf())

    var selectedCategoriesIds: ArrayList<String> by selectedCategoriesIdsDelegate

    /**
     * Uses the same key as selectedCategoriesIdsDelegate, so writes through selectedCategoriesIds
     * are the ones this stream watches.
     */
    private val selectedCategoriesIdsChangesDelegate = savedStateHandle.savedStateChanges<ArrayList<String>>(SELECTED_CATEGORIES_IDS, arrayListOf())

    val selectedCategoriesIdsChanges: Observable<ArrayList<String>> by selectedCategoriesIdsChangesDelegate

    private val categoriesSelectionDoneDelegate = savedStateHandle.savedState(IS_CATEGORIES_SELECTION_DONE, false)

    var isCategoriesSelectionDone: Boolean by categoriesSelectionDoneDelegate

    /**
     * Shares the key of categoriesSelectionDoneDelegate, with false as the default when nothing is
     * stored.
     */
    private val categoriesSelectionDoneChangesDelegate = savedStateHandle.savedStateChanges(IS_CATEGORIES_SELECTION_DONE, false)

    val isCategoriesSelectionDoneChanges: Observable<Boolean> by categoriesSelectionDoneChangesDelegate

    private companion object {
        /**
         * Each key is used by both a property delegate and a change delegate, so renaming one use
         * alone would disconnect the two.
         */
        private const val SELECTED_CATEGORIES_IDS = "selected_categories_ids"
        private const val SELECTED_CATEGORIES = "selected_categories"
        private const val IS_CATEGORIES_SELECTION_DONE = "is_categories_selection_done"
    }
}
