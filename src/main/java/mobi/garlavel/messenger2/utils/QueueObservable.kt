/*
 * Wraps a Queue in an Observable that polls and emits elements on each subscription, skipping
 * nulls, and then completes. Polling removes the items, so a later subscriber sees only newer
 * ones.
 */
package mobi.garlavel.messenger2.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.Queue

object QueueObservable {
    private fun <T> drainQueue(queue: Queue<T>, emitter: ObservableEmitter<T>) {
        while (!queue.isEmpty()) {
            queue.poll()?.let { emitter.onNext(it) }
        }
        emitter.onComplete()
    }

    fun <T> pollQueue(queue: Queue<T>): Observable<T> {
        return Observable.create {
            drainQueue(queue, it)
        }
    }
}
