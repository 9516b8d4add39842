// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.core.view

/** A view that renders [Model]s and emits [Event]s. */
interface MviView<in Model : Any, out Event : Any> {

    fun render(model: Model)

    /** Calls [observer] with each event dispatched from now on until closed. */
    fun events(observer: (Event) -> Unit): AutoCloseable
}
