package mobi.garlavel.app.controllers

import androidx.annotation.CallSuper
import mobi.garlavel.app.start.AppInitWatcher

/**
 * The application's side: memory callbacks are handed on only once the app is inited, since the
 * objects that handle them come from the graph.
 */
abstract class ApplicationAppInitAwaitController : AppInitAwaitController() {

    @CallSuper
    open fun applicationCreate() {
    }

    @CallSuper
    open fun applicationTerminate() {
    }

    fun lowMemory() {
        if (AppInitWatcher.isAppInited()) {
            notifyLowMemory()
        }
    }

    fun trimMemory(level: Int) {
        if (AppInitWatcher.isAppInited()) {
            notifyTrimMemory(level)
        }
    }

    protected open fun notifyLowMemory() {
    }

    protected open fun notifyTrimMemory(level: Int) {
    }
}
