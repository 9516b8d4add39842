/*
 * Tracks at most one Disposable per key, so subscriptions can be disposed one by one or all at
 * once.
 */
package mobi.garlavel.util.rx

import co.`milavia`.bricks.utils.safeDispose

import io.reactivex.disposables.Disposable

class DisposableMap<T> {
    private val disposables = HashMap<T, Disposable>()

    fun dispose(key: T) {
        disposables.remove(key)?.dispose()
    }

    fun disposeAll() {
        disposables.values.safeDispose()
        disposables.clear()
    }

    fun contains(key: T) = disposables.containsKey(key)

    fun put(key: T, disposable: Disposable) {
        // Putting an existing key replaces its previous Disposable without disposing it.
        disposables[key] = disposable
    }
}
