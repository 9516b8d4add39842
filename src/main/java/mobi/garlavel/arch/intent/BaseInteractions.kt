package mobi.garlavel.arch.intent

import io.reactivex.Observable

/**
 * One request: execute turns its parameters into the stream of its result.
 */
abstract class BaseInteractions<P, R> : Interactions {
    abstract fun execute(params: P): Observable<R>
}
