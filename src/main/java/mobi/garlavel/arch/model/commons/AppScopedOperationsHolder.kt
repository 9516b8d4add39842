/*
 * Keeps one shared stream per string tag for the whole app. put turns a cold source into a
 * connectable through a strategy, connects it when the first subscriber arrives and stores the
 * connection disposable. get hands out that same shared stream, and cancel or clear disposes it.
 * All map access locks the map itself.
 */
package mobi.garlavel.arch.model.commons

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.arch.model.OperationsHolder

@Singleton
class AppScopedOperationsHolder @Inject constructor() : OperationsHolder {

    /**
     * startOperation writes this map only from inside put's lock.
     */
    private val operations = hashMapOf<String, OperationStorage>()

    /**
     * @param strategy is a strategy of creating connectable based on passed cold observable
     */
    private fun <T> startOperation(tag: String, observable: Observable<T>, strategy: ConnectableStrategy) {
        // doFinally removes the entry when the source completes, errors or is disposed, so a later
        // put with the same tag starts a fresh run. autoConnect(1) subscribes upstream only on the
        // first subscriber, which comes after the entry below is stored, so attachDisposable finds
        // it.
        val operation = observable
            .doFinally { cancel(tag) }
            .cast(Any::class.java)
            .let { strategy.toConnectable(it) }
            .autoConnect(1) { attachDisposable(tag, it) }
        operations[tag] = OperationStorage(operation)
    }

    private fun attachDisposable(tag: String, disposable: Disposable) =
        synchronized(operations) {
            operations[tag]?.disposable = disposable
        }

    override fun cancel(tag: String) {
        synchronized(operations) {
            operations.remove(tag)?.disposable?.dispose()
        }
    }

    override fun clear() =
        synchronized(operations) {
            // Disposing can run the doFinally hook, which calls cancel and removes the key, so the
            // keys are copied before iterating.
            operations.keys.toMutableList().forEach {
                operations[it]?.disposable?.dispose()
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(tag: String): Observable<T> =
        synchronized(operations) {
            // Because of erasure the cast is not checked against T. An unknown tag throws instead
            // of returning null.
            operations[tag]?.operation as? Observable<T>
                ?: throw IllegalArgumentException("Operation with tag=$tag is not running")
        }

    override fun isRunning(tag: String) =
        synchronized(operations) {
            operations.containsKey(tag)
        }

    fun <T> safeGet(tag: String): Observable<T>? =
        synchronized(operations) {
            // The check and the read share one lock, which is reentrant, so another thread cannot
            // cancel the tag in between.
            if (isRunning(tag)) get<T>(tag) else null
        }

    /**
     * [put] -> [get] -> [clear] -> [get] => cancels observable
     */
    override fun <T> put(tag: String, observable: Observable<T>): Observable<T> =
        put(tag, observable, ReplayStrategy())

    fun <T> put(tag: String, observable: Observable<T>, strategy: ConnectableStrategy): Observable<T> =
        synchronized(operations) {
            // If the tag is already running, the passed observable and strategy are ignored and
            // the existing stream is returned.
            if (!isRunning(tag)) {
                startOperation(tag, observable, strategy)
            }
            get(tag)
        }

    private data class OperationStorage(
        val operation: Observable<Any>
    ) {
        var disposable: Disposable? = null
    }
}
