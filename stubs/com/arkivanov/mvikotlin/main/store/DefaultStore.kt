// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.main.store

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Intents and bootstrapper actions go to the executor; every message the executor dispatches is
 * reduced into the state at once (so the executor reads the new state right after dispatching),
 * and the new state and published labels reach observers in the order they happened, even when an
 * observer causes further messages while it is being notified.
 */
internal class DefaultStore<Intent : Any, Action : Any, Message : Any, State : Any, Label : Any>(
    private val name: String?,
    initialState: State,
    private val bootstrapper: Bootstrapper<Action>?,
    private val executor: Executor<Intent, Action, State, Message, Label>,
    private val reducer: Reducer<State, Message>,
) : Store<Intent, State, Label> {

    private val lock = Any()

    @Volatile
    private var currentState: State = initialState

    @Volatile
    private var isDisposed: Boolean = false

    private val stateObservers = CopyOnWriteArrayList<(State) -> Unit>()
    private val labelObservers = CopyOnWriteArrayList<(Label) -> Unit>()

    private val pending = ArrayDeque<() -> Unit>()
    private var delivering = false

    override val state: State
        get() = currentState

    fun start() {
        executor.init(
            object : Executor.Callbacks<State, Message, Label> {
                override val state: State
                    get() = currentState

                override fun onMessage(message: Message) {
                    if (isDisposed) return
                    val newState = synchronized(lock) {
                        with(reducer) { currentState.reduce(message) }.also { currentState = it }
                    }
                    deliver { stateObservers.forEach { it(newState) } }
                }

                override fun onLabel(label: Label) {
                    if (isDisposed) return
                    deliver { labelObservers.forEach { it(label) } }
                }
            }
        )
        bootstrapper?.init { action -> if (!isDisposed) executor.executeAction(action) }
        bootstrapper?.invoke()
    }

    override fun accept(intent: Intent) {
        if (!isDisposed) executor.executeIntent(intent)
    }

    override fun states(observer: (State) -> Unit): AutoCloseable {
        stateObservers += observer
        observer(currentState)
        return AutoCloseable { stateObservers -= observer }
    }

    override fun labels(observer: (Label) -> Unit): AutoCloseable {
        labelObservers += observer
        return AutoCloseable { labelObservers -= observer }
    }

    override fun dispose() {
        if (isDisposed) return
        isDisposed = true
        bootstrapper?.dispose()
        executor.dispose()
        stateObservers.clear()
        labelObservers.clear()
    }

    /** Runs notifications one after another; one queued while another runs waits for it. */
    private fun deliver(notification: () -> Unit) {
        synchronized(lock) {
            pending.addLast(notification)
            if (delivering) return
            delivering = true
        }
        while (true) {
            val next = synchronized(lock) {
                pending.removeFirstOrNull() ?: null.also { delivering = false }
            } ?: return
            try {
                next()
            } catch (e: Throwable) {
                synchronized(lock) {
                    pending.clear()
                    delivering = false
                }
                throw e
            }
        }
    }

    override fun toString(): String = "Store(${name ?: "unnamed"}, state=$currentState)"
}
