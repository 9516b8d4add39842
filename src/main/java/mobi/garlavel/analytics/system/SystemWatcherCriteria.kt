/*
 * Reports which system watchers are switched on. Four answers come from feature parameters read on
 * every call, and installed-apps watching comes from an experiment flag whose helper is fetched
 * lazily.
 */
package mobi.garlavel.analytics.system

import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

@Singleton
class SystemWatcherCriteria @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val experimentsLazy: Lazy<GarlaVelAppExperimentsHelper>
) {

    fun isBatteryWatchEnabled() = appFeaturesHelper.batteryAnalyticsParams.isEnabled
    fun isFrameRateWatchEnabled() = appFeaturesHelper.frameRateAnalyticsParams.isEnabled
    fun isLowMemoryWatchEnabled() = appFeaturesHelper.lowMemoryAnalyticsParams.isEnabled
    fun isPlayerWatchEnabled() = appFeaturesHelper.playerAnalyticsParams.isEnabled

    /**
     * The experiments helper is created on the first call, which SystemInfoWatcher.init makes
     * after the four feature checks.
     */
    fun isInstalledAppsWatchingEnabled() = experimentsLazy.get().installedApps.isExpEnabled()
}
