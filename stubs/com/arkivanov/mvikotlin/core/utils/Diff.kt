// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.core.utils

import com.arkivanov.mvikotlin.core.view.ViewRenderer

/**
 * A renderer made of per-field parts, each declared with [DiffBuilder.diff]: a part sets its value
 * on the first render and afterwards only when its compare says the value changed.
 */
fun <Model : Any> diff(block: DiffBuilder<Model>.() -> Unit): ViewRenderer<Model> {
    val builder = DiffBuilder<Model>()
    builder.block()
    val parts = builder.parts.toList()
    return ViewRenderer { model -> parts.forEach { it(model) } }
}

class DiffBuilder<Model : Any> internal constructor() {

    internal val parts = ArrayList<(Model) -> Unit>()

    /**
     * [get] reads the value from the model; [compare] gets the previous and the new value and
     * returns true when they are the same (then [set] is skipped).
     */
    fun <T> diff(
        get: (Model) -> T,
        compare: (old: T, new: T) -> Boolean = { old, new -> old == new },
        set: (T) -> Unit,
    ) {
        var hasOld = false
        var old: T? = null
        parts += { model ->
            val new = get(model)
            @Suppress("UNCHECKED_CAST")
            if (!hasOld || !compare(old as T, new)) {
                set(new)
            }
            old = new
            hasOld = true
        }
    }
}
