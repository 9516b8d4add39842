// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.core.store

/** Produces the actions a store runs through its executor when it starts. */
interface Bootstrapper<out Action : Any> {

    fun init(actionConsumer: (Action) -> Unit)

    fun invoke()

    fun dispose()
}
