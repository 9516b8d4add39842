// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.core.binder

/** The pair of lifecycle events between which bindings are active. */
enum class BinderLifecycleMode {
    CREATE_DESTROY,
    START_STOP,
    RESUME_PAUSE,
}
