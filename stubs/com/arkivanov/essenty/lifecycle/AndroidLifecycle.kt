// Stand-in for Essenty Lifecycle, Parcelable era (not served by the registry): written from this project's callers.
package com.arkivanov.essenty.lifecycle

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle as AndroidLifecycle

/** Essenty view of an AndroidX lifecycle: callbacks follow the AndroidX events. */
fun AndroidLifecycle.asEssentyLifecycle(): Lifecycle = AndroidLifecycleAdapter(this)

/** Essenty view of this owner's AndroidX lifecycle. */
fun LifecycleOwner.essentyLifecycle(): Lifecycle = lifecycle.asEssentyLifecycle()

private class AndroidLifecycleAdapter(private val delegate: AndroidLifecycle) : Lifecycle {

    private val observers = HashMap<Lifecycle.Callbacks, LifecycleEventObserver>()

    override val state: Lifecycle.State
        get() = when (delegate.currentState) {
            AndroidLifecycle.State.DESTROYED -> Lifecycle.State.DESTROYED
            AndroidLifecycle.State.INITIALIZED -> Lifecycle.State.INITIALIZED
            AndroidLifecycle.State.CREATED -> Lifecycle.State.CREATED
            AndroidLifecycle.State.STARTED -> Lifecycle.State.STARTED
            AndroidLifecycle.State.RESUMED -> Lifecycle.State.RESUMED
        }

    override fun subscribe(callbacks: Lifecycle.Callbacks) {
        // Like AndroidX observers, subscribing the same callbacks twice has no further effect.
        if (callbacks in observers) return
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                AndroidLifecycle.Event.ON_CREATE -> callbacks.onCreate()
                AndroidLifecycle.Event.ON_START -> callbacks.onStart()
                AndroidLifecycle.Event.ON_RESUME -> callbacks.onResume()
                AndroidLifecycle.Event.ON_PAUSE -> callbacks.onPause()
                AndroidLifecycle.Event.ON_STOP -> callbacks.onStop()
                AndroidLifecycle.Event.ON_DESTROY -> {
                    // Nothing follows a destroy, so the subscription ends here.
                    unsubscribe(callbacks)
                    callbacks.onDestroy()
                }
                AndroidLifecycle.Event.ON_ANY -> Unit
            }
        }
        observers[callbacks] = observer
        delegate.addObserver(observer)
    }

    override fun unsubscribe(callbacks: Lifecycle.Callbacks) {
        observers.remove(callbacks)?.also(delegate::removeObserver)
    }
}
