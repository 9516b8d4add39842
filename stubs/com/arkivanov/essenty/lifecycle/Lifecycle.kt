// Stand-in for Essenty Lifecycle, Parcelable era (not served by the registry): written from this project's callers.
package com.arkivanov.essenty.lifecycle

/**
 * A lifecycle that reports its transitions to subscribed [Callbacks]. A subscriber added late is
 * brought up to the current state (its onCreate/onStart/onResume run in order).
 */
interface Lifecycle {

    val state: State

    fun subscribe(callbacks: Callbacks)

    fun unsubscribe(callbacks: Callbacks)

    enum class State {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED,
    }

    interface Callbacks {
        fun onCreate() {}
        fun onStart() {}
        fun onResume() {}
        fun onPause() {}
        fun onStop() {}
        fun onDestroy() {}
    }
}
