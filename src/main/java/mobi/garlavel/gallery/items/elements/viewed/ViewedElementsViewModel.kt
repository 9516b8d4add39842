/*
 * Sends a viewed report for an element only when the id equals "email_confirmation", and ignores
 * every other id.
 */
package mobi.garlavel.gallery.items.elements.viewed

import io.reactivex.android.schedulers.AndroidSchedulers
import mobi.garlavel.arch.view.model.ObserversViewModel
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.util.rx.exponentialBackoff

@GalleryScope
class ViewedElementsViewModel(private val repository: ViewedElementsRepository) : ObserversViewModel<Unit>() {

    fun putViewedElement(id: String) {
        if (!isEmailConfirmation(id)) {
            return
        }
        // The request passes through exponentialBackoff, and its result is delivered on the main
        // thread to an observer created for this id.
        repository.putViewedElement(id)
                .exponentialBackoff()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(id))
    }

    private fun isEmailConfirmation(type: String) = type == "email_confirmation"
}
