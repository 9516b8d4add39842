package mobi.garlavel.arch.view.commons

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A lifecycle that is resumed between attach and detach. Detach destroys it, so LiveData
 * observers registered with it are removed; the next attach starts a fresh lifecycle.
 */
class PresenterLifecycle : LifecycleOwner {

    private var registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    fun attach() {
        if (registry.currentState == Lifecycle.State.DESTROYED) {
            registry = LifecycleRegistry(this)
        }
        registry.currentState = Lifecycle.State.RESUMED
    }

    fun detach() {
        if (registry.currentState != Lifecycle.State.INITIALIZED) {
            registry.currentState = Lifecycle.State.DESTROYED
        }
    }
}
