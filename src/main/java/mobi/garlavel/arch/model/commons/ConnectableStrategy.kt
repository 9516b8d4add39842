package mobi.garlavel.arch.model.commons

import io.reactivex.Observable
import io.reactivex.observables.ConnectableObservable

/**
 * Decides how a cold operation is shared between its subscribers.
 */
interface ConnectableStrategy {
    fun <T> toConnectable(operation: Observable<T>): ConnectableObservable<T>
}
