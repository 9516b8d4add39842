package co.`milavia`.bricks.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Disposes this unless it is null or already disposed. */
fun Disposable?.safeDispose() {
    if (this != null && !isDisposed) {
        dispose()
    }
}

fun Iterable<Disposable?>.safeDispose() {
    forEach { it.safeDispose() }
}

/** Adds this to [disposables] and returns it. */
fun Disposable.addToDisposable(disposables: CompositeDisposable): Disposable {
    disposables.add(this)
    return this
}

/** True while this is set and not yet disposed. */
val Disposable?.isRunning: Boolean
    get() = this != null && !isDisposed

/** Disposes this when [owner] reaches ON_DESTROY. */
fun Disposable.disposeOnDestroy(owner: LifecycleOwner): Disposable {
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                safeDispose()
            }
        }
    })
    return this
}

/**
 * Runs [action] on [actionScheduler] once this completes, then completes; items and the completion are
 * delivered on [observeScheduler].
 */
fun <T : Any> Observable<T>.doOnCompleteWithSchedulers(
        actionScheduler: Scheduler,
        observeScheduler: Scheduler,
        action: () -> Unit
): Observable<T> = concatWith(Completable.fromAction { action() }.subscribeOn(actionScheduler))
        .observeOn(observeScheduler)
