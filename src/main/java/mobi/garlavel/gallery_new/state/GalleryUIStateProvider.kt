package mobi.garlavel.gallery_new.state

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.GalleryUIState

/**
 * The gallery's UI state, for the parts that follow it; a new subscriber gets the current state
 * first.
 */
@GalleryScope
class GalleryUIStateProvider @Inject constructor() {

    private val uiStateSubject = BehaviorSubject.create<GalleryUIState>()

    val uiStateObservable: Observable<GalleryUIState>
        get() = uiStateSubject.distinctUntilChanged()

    fun updateUiState(uiState: GalleryUIState) {
        uiStateSubject.onNext(uiState)
    }
}
