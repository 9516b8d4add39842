/*
 * Turns a TagViewGroup's tag-edit callbacks into an RxJava stream of TagEvent. Each subscriber's
 * listener is registered on the view after onSubscribe and removed on dispose.
 */
package co.garlavel.imort.taggroup

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class TagEditObservable internal constructor(
        private val view: TagViewGroup
) : Observable<TagEvent>() {

    override fun subscribeActual(observer: Observer<in TagEvent>) {
        if (!observer.ensureMainThread()) return
        val listener = TagEditListener(view, observer)
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }

    private class TagEditListener(
            private val view: TagViewGroup,
            private val observer: Observer<in TagEvent>
    ) : MainThreadDisposable(), TagViewGroup.TagListener {

        override fun onTagEdit(tag: String?) {
            if (!isDisposed) {
                // Only the text is reported, so the event has no view and isUser is always false.
                observer.onNext(TagEvent(null, tag, false))
            }
        }

        override fun onDispose() {
            view.removeTagListener(this)
        }
    }
}
