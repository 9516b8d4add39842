/*
 * Turns a TagViewGroup's edit-finished callbacks into an RxJava stream of TagEvent. Each
 * subscription registers its own listener after handing it to the observer, and disposing removes
 * it from the view.
 */
package co.garlavel.imort.taggroup

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class TagEditFinishedObservable internal constructor(
        private val view: TagViewGroup
) : Observable<TagEvent>() {

    override fun subscribeActual(observer: Observer<in TagEvent>) {
        if (!observer.ensureMainThread()) return
        val listener = TagEditFinishedListener(view, observer)
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }

    private class TagEditFinishedListener(
            private val view: TagViewGroup,
            private val observer: Observer<in TagEvent>
    ) : MainThreadDisposable(), TagViewGroup.TagListener {

        override fun onTagEditFinished(tagView: TagView) {
            if (!isDisposed) {
                // This callback supplies only the view, so the event has null text and isUser
                // false. Subscribers must not expect a tag string here.
                observer.onNext(TagEvent(tagView, null, false))
            }
        }

        override fun onDispose() {
            view.removeTagListener(this)
        }
    }
}
