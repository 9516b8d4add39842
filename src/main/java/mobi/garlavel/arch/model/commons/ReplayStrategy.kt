/*
 * Turns a cold observable into a connectable that replays its last bufferSize items, one by
 * default, to late subscribers.
 */
package mobi.garlavel.arch.model.commons

import io.reactivex.Observable
import io.reactivex.observables.ConnectableObservable

class ReplayStrategy(private val bufferSize: Int = 1) : ConnectableStrategy {

    override fun <T> toConnectable(operation: Observable<T>): ConnectableObservable<T> =
        operation.replay(bufferSize)
}
