/*
 * Holds the Explore Two screen's filter and sort choices in one ViewModel: content type and sort
 * are tied to SavedStateHandle keys and exposed as change streams, while tab and search text are
 * plain in-memory fields.
 */
package mobi.garlavel.explore2.ui.fragment.element

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import mobi.garlavel.explore2.dto.ActiveTab
import mobi.garlavel.util.Optional
import mobi.garlavel.util.kotlin.savedState
import mobi.garlavel.util.kotlin.savedStateChangesNullable

class ExploreTwoElementsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * These two fields are plain properties, so unlike contentType and sort they are not written
     * to savedStateHandle.
     */
    var tab: ActiveTab? = null
    var searchedText: String? = null

    /**
     * Uses the same key as contentTypeChanges, so a write here and the stream refer to one saved
     * entry; null is the default and means no content type.
     */
    var contentType: String? by savedStateHandle.savedState(KEY_CONTENT_TYPE, null)
    /**
     * An empty Optional stands for a null entry, so consumers must treat empty as "no value"
     * rather than skip it.
     */
    val contentTypeChanges: Observable<Optional<String>> by savedStateHandle.savedStateChangesNullable<String>(KEY_CONTENT_TYPE)

    var sort: String? by savedStateHandle.savedState(KEY_SORT_TYPE, null)
    val sortChanges: Observable<Optional<String>> by savedStateHandle.savedStateChangesNullable<String>(KEY_SORT_TYPE)

    companion object {
        private const val KEY_CONTENT_TYPE = "KEY_CONTENT_TYPE"
        private const val KEY_SORT_TYPE = "KEY_SORT_TYPE"
    }
}
