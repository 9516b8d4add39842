/*
 * Turns a TagViewGroup's tag-delete callbacks into an RxJava stream of TagEvent with the deleted
 * view and text. Subscribing registers a dedicated listener on the view, and disposing unregisters
 * it.
 */
package co.garlavel.imort.taggroup

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class TagDeleteObservable internal constructor(
        private val view: TagViewGroup
) : Observable<TagEvent>() {

    override fun subscribeActual(observer: Observer<in TagEvent>) {
        // ensureMainThread has already sent onSubscribe and onError here, so returning keeps any
        // listener from being attached off the main thread.
        if (!observer.ensureMainThread()) return
        val listener = TagDeleteListener(view, observer)
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }

    private class TagDeleteListener(
            private val view: TagViewGroup,
            private val observer: Observer<in TagEvent>
    ) : MainThreadDisposable(), TagViewGroup.TagListener {

        override fun onTagDeleted(tagView: TagView, tag: String) {
            if (!isDisposed) {
                observer.onNext(TagEvent(tagView, tag))
            }
        }

        override fun onDispose() {
            view.removeTagListener(this)
        }

    }
}
