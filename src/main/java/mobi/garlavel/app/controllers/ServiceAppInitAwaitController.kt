/*
 * Holds a service's create and start-command handling until app init completes. Raw events go to
 * the parent's gating, and an inited event is marked once the deferred work has run. Create has to
 * come first, because only the inited ON_CREATE from onCreateAfterAppInit lets startCommand call
 * its handler directly.
 */
package mobi.garlavel.app.controllers

import android.app.Service
import android.content.Intent
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import mobi.garlavel.app.start.AppInitWatcher

abstract class ServiceAppInitAwaitController : LifecycleAppInitAwaitController() {

    private val startResult = Service.START_STICKY

    fun serviceCreate() {
        dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE)
        if (AppInitWatcher.isAppInited()) {
            onCreateAfterAppInit()
        } else {
            awaitAppInitAtState(Lifecycle.State.CREATED) {
                onCreateAfterAppInit()
            }
        }
    }

    fun serviceDestroy() {
        // A pending create wait is then dropped, because ON_DESTROY targets DESTROYED, which is
        // below CREATED.
        dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        if (AppInitWatcher.isAppInited()) {
            onDestroyAfterAppInit()
        }
    }

    fun startCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Both checks are needed, because the app can be inited while a deferred
        // onCreateAfterAppInit is still queued for the main thread.
        val validInitialized = AppInitWatcher.isAppInited() && isInitedAtState(Lifecycle.State.CREATED)
        return if (validInitialized) {
            handleStartCommand(intent, flags, startId)
        } else {
            awaitAppInitAtState(Lifecycle.State.CREATED) {
                handleStartCommand(intent, flags, startId)
            }
            // The deferred handler's own result is discarded. The caller gets START_STICKY unless
            // a subclass overrides this.
            defaultStartCommandResult()
        }
    }

    protected open fun defaultStartCommandResult(): Int {
        return startResult
    }

    @CallSuper
    protected open fun onCreateAfterAppInit() {
        dispatchInitedEvent(Lifecycle.Event.ON_CREATE)
    }

    @CallSuper
    protected open fun onDestroyAfterAppInit() {
        dispatchInitedEvent(Lifecycle.Event.ON_DESTROY)
    }

    protected open fun handleStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return defaultStartCommandResult()
    }

}
