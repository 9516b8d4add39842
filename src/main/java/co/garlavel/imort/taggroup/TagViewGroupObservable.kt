/*
 * Gives every tag observable a main-thread guard and adds the extension functions that create them
 * on a TagViewGroup. Each call returns a new observable that registers nothing until it is
 * subscribed.
 */
package co.garlavel.imort.taggroup

import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

internal fun Observer<*>.ensureMainThread(): Boolean {
    // myLooper is null on threads without a looper, so those threads fail this check as well.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // The Rx contract requires onSubscribe before onError, so an empty disposable is sent
        // first.
        onSubscribe(Disposables.empty())
        onError(IllegalStateException(
                "Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}

fun TagViewGroup.tagClicked(): Observable<TagEvent> {
    return TagClickedObservable(this)
}

fun TagViewGroup.tagAdd(): Observable<TagEvent> {
    return TagAddObservable(this)
}

fun TagViewGroup.tagDelete(): Observable<TagEvent> {
    return TagDeleteObservable(this)
}

fun TagViewGroup.tagEdit(): Observable<TagEvent> {
    return TagEditObservable(this)
}

fun TagViewGroup.tagEditFinished(): Observable<TagEvent> {
    return TagEditFinishedObservable(this)
}
