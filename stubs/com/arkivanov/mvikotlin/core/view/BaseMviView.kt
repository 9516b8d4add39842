// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.core.view

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base view: [render] hands the model to [renderer] (if any), [dispatch] sends an event to every
 * events observer.
 */
open class BaseMviView<in Model : Any, Event : Any> : MviView<Model, Event> {

    private val observers = CopyOnWriteArrayList<(Event) -> Unit>()

    protected open val renderer: ViewRenderer<Model>? = null

    override fun render(model: Model) {
        renderer?.render(model)
    }

    override fun events(observer: (Event) -> Unit): AutoCloseable {
        observers += observer
        return AutoCloseable { observers -= observer }
    }

    protected fun dispatch(event: Event) {
        observers.forEach { it(event) }
    }
}
