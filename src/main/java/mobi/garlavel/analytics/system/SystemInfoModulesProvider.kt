/*
 * Maps each module type to its injected watcher. Construction is deferred through dagger Lazy, so
 * a watcher is built only when getModule first asks for it.
 */
package mobi.garlavel.analytics.system

import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.system.battery.BatteryWatcher
import mobi.garlavel.analytics.system.framerate.FrameRateWatcher
import mobi.garlavel.analytics.system.memory.LowMemoryWatcher
import mobi.garlavel.analytics.system.player.PlayerWatcher
import mobi.garlavel.common.mobi.garlavel.analytics.system.installedApps.InstalledAppsWatcher

@Singleton
class SystemInfoModulesProvider @Inject constructor(
    private val batteryWatcher: Lazy<BatteryWatcher>,
    private val frameRateWatcher: Lazy<FrameRateWatcher>,
    private val playerWatcher: Lazy<PlayerWatcher>,
    private val lowMemoryWatcher: Lazy<LowMemoryWatcher>,
    private val installedAppsWatcher: Lazy<InstalledAppsWatcher>
) {

    /**
     * The when covers every enum value, so adding a type without a branch fails to compile. Each
     * Lazy returns the same instance on repeated get calls.
     */
    fun getModule(type: SystemModuleType): SystemWatcherModule {
        return when (type) {
            SystemModuleType.BATTERY -> batteryWatcher
            SystemModuleType.LOW_MEMORY -> lowMemoryWatcher
            SystemModuleType.FRAME_RATE -> frameRateWatcher
            SystemModuleType.PLAYER -> playerWatcher
            SystemModuleType.INSTALLED_APPS -> installedAppsWatcher
        }.get()
    }

    /**
     * Callers do not depend on this declaration order; SystemInfoWatcher adds modules in its own
     * fixed order.
     */
    enum class SystemModuleType {
        BATTERY, FRAME_RATE, PLAYER, LOW_MEMORY, INSTALLED_APPS
    }
}
