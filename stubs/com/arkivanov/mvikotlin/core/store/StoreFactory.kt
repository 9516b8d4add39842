// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.core.store

/** Builds stores; the store is started (bootstrapper invoked) before it is returned. */
interface StoreFactory {

    fun <Intent : Any, Action : Any, Message : Any, State : Any, Label : Any> create(
        name: String? = null,
        initialState: State,
        bootstrapper: Bootstrapper<Action>? = null,
        executorFactory: () -> Executor<Intent, Action, State, Message, Label>,
        reducer: Reducer<State, Message> = bypassReducer(),
    ): Store<Intent, State, Label>
}

/** A reducer that keeps the state as it is, for stores whose messages carry no state change. */
@Suppress("UNCHECKED_CAST")
internal fun <State, Message> bypassReducer(): Reducer<State, Message> = BypassReducer as Reducer<State, Message>

private object BypassReducer : Reducer<Any?, Any?> {
    override fun Any?.reduce(msg: Any?): Any? = this
}
