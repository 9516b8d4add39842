package mobi.garlavel.arch.model

import io.reactivex.Observable

/**
 * Keeps running operations by tag, so a screen that comes back can join the operation it started.
 */
interface OperationsHolder {
    fun <T> put(tag: String, observable: Observable<T>): Observable<T>
    fun <T> get(tag: String): Observable<T>
    fun isRunning(tag: String): Boolean
    fun cancel(tag: String)
    fun clear()
}
