// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.view.MviView
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The store's current state, then every new state. */
val <State : Any> Store<*, State, *>.states: Flow<State>
    get() = observerFlow { states(it) }

/** Labels the store publishes while the flow is collected. */
val <Label : Any> Store<*, *, Label>.labels: Flow<Label>
    get() = observerFlow { labels(it) }

/** Events the view dispatches while the flow is collected. */
val <Event : Any> MviView<*, Event>.events: Flow<Event>
    get() = observerFlow { events(it) }

/**
 * The observer is attached as soon as collection starts (before the collector first suspends),
 * so nothing sent right after a binding starts is missed; values queue until collected.
 */
private fun <T> observerFlow(subscribe: ((T) -> Unit) -> AutoCloseable): Flow<T> =
    flow {
        val channel = Channel<T>(Channel.UNLIMITED)
        val subscription = subscribe { channel.trySend(it) }
        try {
            for (value in channel) {
                emit(value)
            }
        } finally {
            subscription.close()
        }
    }
