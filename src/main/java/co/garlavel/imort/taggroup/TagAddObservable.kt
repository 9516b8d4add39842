/*
 * Turns a TagViewGroup's tag-added callbacks into an RxJava stream of TagEvent, including whether
 * the user added the tag. Each subscription creates its own listener, gives it to the observer as
 * its disposable and then registers it on the view. Disposing it removes the listener.
 */
package co.garlavel.imort.taggroup

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class TagAddObservable internal constructor(
        private val view: TagViewGroup
) : Observable<TagEvent>() {

    override fun subscribeActual(observer: Observer<in TagEvent>) {
        if (!observer.ensureMainThread()) return
        val listener = TagAddListener(view, observer)
        // The observer gets the disposable before the listener is registered, so it can cancel
        // even when the first event arrives.
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }

    private class TagAddListener(
            private val view: TagViewGroup,
            private val observer: Observer<in TagEvent>
    ) : MainThreadDisposable(), TagViewGroup.TagListener {

        override fun onTagAdded(tagView: TagView, user: Boolean, tag: String) {
            if (!isDisposed) {
                observer.onNext(TagEvent(tagView, tag, user))
            }
        }

        override fun onDispose() {
            view.removeTagListener(this)
        }

    }
}
