// Stand-in for Essenty Lifecycle, Parcelable era (not served by the registry): written from this project's callers.
package com.arkivanov.essenty.lifecycle

/** Runs [block] on each onCreate, or on the first one only when [isOneTime] is true. */
fun Lifecycle.doOnCreate(isOneTime: Boolean = false, block: () -> Unit) {
    subscribe(
        object : Lifecycle.Callbacks {
            override fun onCreate() = fire(this@doOnCreate, this, isOneTime, block)
        }
    )
}

/** Runs [block] on each onStart, or on the first one only when [isOneTime] is true. */
fun Lifecycle.doOnStart(isOneTime: Boolean = false, block: () -> Unit) {
    subscribe(
        object : Lifecycle.Callbacks {
            override fun onStart() = fire(this@doOnStart, this, isOneTime, block)
        }
    )
}

/** Runs [block] on each onResume, or on the first one only when [isOneTime] is true. */
fun Lifecycle.doOnResume(isOneTime: Boolean = false, block: () -> Unit) {
    subscribe(
        object : Lifecycle.Callbacks {
            override fun onResume() = fire(this@doOnResume, this, isOneTime, block)
        }
    )
}

/** Runs [block] when the lifecycle is destroyed. */
fun Lifecycle.doOnDestroy(block: () -> Unit) {
    subscribe(
        object : Lifecycle.Callbacks {
            override fun onDestroy() = fire(this@doOnDestroy, this, true, block)
        }
    )
}

private fun fire(lifecycle: Lifecycle, callbacks: Lifecycle.Callbacks, isOneTime: Boolean, block: () -> Unit) {
    if (isOneTime) {
        lifecycle.unsubscribe(callbacks)
    }
    block()
}
