// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.core.view

/** Puts a view model on screen. */
fun interface ViewRenderer<in Model : Any> {

    fun render(model: Model)
}
