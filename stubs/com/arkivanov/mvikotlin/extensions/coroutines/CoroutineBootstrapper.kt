// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * Bootstrapper base: [invoke] runs when the store starts and sends actions with [dispatch];
 * [scope] runs on [mainContext] and is cancelled when the store is disposed.
 */
abstract class CoroutineBootstrapper<Action : Any>(
    mainContext: CoroutineContext = Dispatchers.Main
) : Bootstrapper<Action> {

    private var actionConsumer: ((Action) -> Unit)? = null

    protected val scope: CoroutineScope = CoroutineScope(mainContext)

    final override fun init(actionConsumer: (Action) -> Unit) {
        this.actionConsumer = actionConsumer
    }

    override fun dispose() {
        scope.cancel()
    }

    protected fun dispatch(action: Action) {
        checkNotNull(actionConsumer) { "Bootstrapper is not initialized: it must run inside a store" }
            .invoke(action)
    }
}
