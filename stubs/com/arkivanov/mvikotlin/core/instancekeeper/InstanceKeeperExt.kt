// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.core.instancekeeper

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.mvikotlin.core.store.Store

/**
 * Returns the store kept under [key], or creates one with [factory] and keeps it. A kept store is
 * disposed when the instance keeper is destroyed.
 */
fun <T : Store<*, *, *>> InstanceKeeper.getStore(key: Any, factory: () -> T): T {
    @Suppress("UNCHECKED_CAST")
    val kept = get(key) as StoreInstance<T>?
    if (kept != null) return kept.store
    val store = factory()
    put(key, StoreInstance(store))
    return store
}

/** Same as the keyed getStore, with the store's type as the key. */
inline fun <reified T : Store<*, *, *>> InstanceKeeper.getStore(noinline factory: () -> T): T =
    getStore(T::class, factory)

private class StoreInstance<out T : Store<*, *, *>>(val store: T) : InstanceKeeper.Instance {
    override fun onDestroy() {
        store.dispose()
    }
}
