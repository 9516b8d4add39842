/*
 * Starts and stops a set of system watcher modules in step with the application lifecycle. init
 * picks the modules the criteria enable, then registers a lifecycle observer on the main thread,
 * but only if at least one module was chosen. From then on, each resume starts every module and
 * each pause stops them. destroy removes the observer, stops and clears the modules and resets the
 * flag, so a later init rebuilds the set from the current criteria.
 */
package mobi.garlavel.analytics.system

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.collection.ArraySet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import mobi.garlavel.analytics.system.SystemInfoModulesProvider.SystemModuleType
import mobi.garlavel.util.LifecycleUtils

@Singleton
class SystemInfoWatcher @Inject constructor(
    @Named("application") private val lifecycle: Lifecycle,
    private val systemWatcherCriteria: SystemWatcherCriteria,
    private val systemInfoModulesProvider: SystemInfoModulesProvider
) {

    /**
     * Guards init and destroy against repeats; it is set before modules are added, so a second
     * init call returns at once.
     */
    private var initialized = false
    /**
     * ArraySet keeps one entry per equal module, so a watcher added twice is started and stopped
     * only once per event.
     */
    private val modules = ArraySet<SystemWatcherModule>()
    private val lifecycleListener = LifecycleListener(this)

    private fun registerObserverIfNeeded() {
        if (modules.isNotEmpty()) {
            LifecycleUtils.addObserver(lifecycle, lifecycleListener)
        }
    }

    @WorkerThread
    private fun addEnabledModules() {
        if (systemWatcherCriteria.isBatteryWatchEnabled()) {
            addModule(SystemModuleType.BATTERY)
        }
        if (systemWatcherCriteria.isLowMemoryWatchEnabled()) {
            addModule(SystemModuleType.LOW_MEMORY)
        }
        if (systemWatcherCriteria.isFrameRateWatchEnabled()) {
            addModule(SystemModuleType.FRAME_RATE)
        }
        if (systemWatcherCriteria.isPlayerWatchEnabled()) {
            addModule(SystemModuleType.PLAYER)
        }
        if (systemWatcherCriteria.isInstalledAppsWatchingEnabled()) {
            addModule(SystemModuleType.INSTALLED_APPS)
        }
    }

    private fun addModule(moduleType: SystemModuleType) {
        modules.add(systemInfoModulesProvider.getModule(moduleType))
    }

    private fun startWatching() {
        modules.forEach { it.startWatch() }
    }

    private fun stopWatching() {
        modules.forEach { it.stopWatch() }
    }

    @MainThread
    fun destroy() {
        if (!initialized) {
            return
        }
        LifecycleUtils.removeObserver(lifecycle, lifecycleListener)
        stopWatching()
        modules.clear()
        initialized = false
    }

    @SuppressLint("CheckResult")
    fun init() {
        if (initialized) {
            return
        }
        initialized = true
        addEnabledModules()
        // init may run off the main thread, since addEnabledModules is marked @WorkerThread, so
        // observer registration is posted to the main thread.
        ThreadsUtils.runOnMainThread(Runnable(::registerObserverIfNeeded))
    }

    /**
     * Holds the watcher and forwards resume and pause to startWatching and stopWatching.
     */
    private class LifecycleListener(private val watcher: SystemInfoWatcher) : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            watcher.startWatching()
        }

        override fun onPause(owner: LifecycleOwner) {
            watcher.stopWatching()
        }
    }
}
