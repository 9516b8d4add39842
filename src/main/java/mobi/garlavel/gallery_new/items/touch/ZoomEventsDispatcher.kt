/*
 * Relays zoom start and end events between items through one PublishSubject. A subscriber sees
 * only events sent after it subscribes.
 */
package mobi.garlavel.gallery_new.items.touch

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope

@GalleryScope
class ZoomEventsDispatcher @Inject constructor() {
    private val subject: Subject<Event> = PublishSubject.create<Event>()

    private sealed class Event(val itemId: Long) {
        abstract val isZoomed: Boolean

        class ZoomStarted(itemId: Long) : Event(itemId) {
            override val isZoomed get() = true
        }

        class ZoomEnded(itemId: Long) : Event(itemId) {
            override val isZoomed get() = false
        }
    }

    /**
     * Emits true on zoom start and false on zoom end for every item except itemId, so an item can
     * react to other items zooming.
     */
    fun observeZoomNot(itemId: Long): Observable<Boolean> {
        return subject
            .filter { it.itemId != itemId }
            .map { it.isZoomed }
    }

    fun onContentZoomEnded(itemId: Long) {
        subject.onNext(Event.ZoomEnded(itemId))
    }

    fun onContentZoomStarted(itemId: Long) {
        subject.onNext(Event.ZoomStarted(itemId))
    }
}
