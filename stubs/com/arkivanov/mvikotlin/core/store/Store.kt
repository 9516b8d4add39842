// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.core.store

/**
 * Holds a [State], takes [Intent]s and publishes [Label]s. Observers get the current state as soon
 * as they subscribe, then every new one; labels are not replayed.
 */
interface Store<in Intent : Any, out State : Any, out Label : Any> {

    val state: State

    fun accept(intent: Intent)

    /** Calls [observer] with the current state now and with each later state until closed. */
    fun states(observer: (State) -> Unit): AutoCloseable

    /** Calls [observer] with each label published from now on until closed. */
    fun labels(observer: (Label) -> Unit): AutoCloseable

    fun dispose()
}
