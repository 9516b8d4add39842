// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.core.store

/**
 * Runs a store's side effects: it receives intents and bootstrapper actions and answers with
 * messages (reduced into the state) and labels.
 */
interface Executor<in Intent : Any, out Action : Any, in State : Any, out Message : Any, out Label : Any> {

    fun init(callbacks: Callbacks<State, Message, Label>)

    fun executeIntent(intent: Intent)

    fun executeAction(action: @UnsafeVariance Action)

    fun dispose()

    interface Callbacks<out State, in Message, in Label> {
        val state: State

        fun onMessage(message: Message)

        fun onLabel(label: Label)
    }
}
