package mobi.garlavel.gallery.dialog

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Lets a dialog of the gallery's chain say it is done, so the next one may show.
 */
@ActivityScope
class GalleryDialogInteractor @Inject constructor() {

    private val nextDialogRequests = PublishSubject.create<Unit>()

    fun showNextDialog() {
        nextDialogRequests.onNext(Unit)
    }

    fun observeNextDialogRequests(): Observable<Unit> = nextDialogRequests
}
