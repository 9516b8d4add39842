// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.store.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * Executor base whose [scope] runs on [mainContext] and is cancelled when the store is disposed.
 * Subclasses override [executeIntent] / [executeAction] and answer with [dispatch] (a message,
 * reduced into the state at once) and [publish] (a label).
 */
open class CoroutineExecutor<Intent : Any, Action : Any, State : Any, Message : Any, Label : Any>(
    mainContext: CoroutineContext = Dispatchers.Main
) : Executor<Intent, Action, State, Message, Label> {

    private var callbacks: Executor.Callbacks<State, Message, Label>? = null

    private val getState: () -> State = { requireCallbacks().state }

    protected val scope: CoroutineScope = CoroutineScope(mainContext)

    final override fun init(callbacks: Executor.Callbacks<State, Message, Label>) {
        this.callbacks = callbacks
    }

    final override fun executeIntent(intent: Intent) {
        executeIntent(intent, getState)
    }

    final override fun executeAction(action: Action) {
        executeAction(action, getState)
    }

    protected open fun executeIntent(intent: Intent, getState: () -> State) {
    }

    protected open fun executeAction(action: Action, getState: () -> State) {
    }

    override fun dispose() {
        scope.cancel()
    }

    protected fun dispatch(message: Message) {
        requireCallbacks().onMessage(message)
    }

    protected fun publish(label: Label) {
        requireCallbacks().onLabel(label)
    }

    private fun requireCallbacks(): Executor.Callbacks<State, Message, Label> =
        checkNotNull(callbacks) { "Executor is not initialized: it must run inside a store" }
}
