// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.core.store

/** Turns the current state and a message from the executor into the next state. */
fun interface Reducer<State, Msg> {

    fun State.reduce(msg: Msg): State
}
