/*
 * Turns a TagViewGroup's tag-click callbacks into an RxJava stream of TagEvent with the clicked
 * view and its possibly null text. Each subscriber gets a separate listener that is registered on
 * the view after onSubscribe and removed again on dispose.
 */
package co.garlavel.imort.taggroup

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class TagClickedObservable internal constructor(
        private val view: TagViewGroup
) : Observable<TagEvent>() {

    override fun subscribeActual(observer: Observer<in TagEvent>) {
        if (!observer.ensureMainThread()) return
        val listener = TagClickedListener(view, observer)
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }

    private class TagClickedListener(
            private val view: TagViewGroup,
            private val observer: Observer<in TagEvent>
    ) : MainThreadDisposable(), TagViewGroup.TagListener {

        override fun onTagClicked(tagView: TagView, tag: String?) {
            // MainThreadDisposable may run onDispose later on the main thread, so this check drops
            // clicks that arrive between dispose and removal.
            if (!isDisposed) {
                observer.onNext(TagEvent(tagView, tag))
            }
        }

        override fun onDispose() {
            view.removeTagListener(this)
        }
    }
}
