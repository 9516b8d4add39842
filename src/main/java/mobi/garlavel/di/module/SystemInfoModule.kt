/*
 * Builds the battery, frame-rate and player watchers, each with a new SystemInfoCollector and its
 * own logger. Because of @Singleton, each watcher, and so each collector, exists once per
 * component. FrameRateCalculator comes unscoped from PerformanceModule, which reads the
 * WindowManager that SystemServicesModule provides.
 */
package mobi.garlavel.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import mobi.garlavel.analytics.system.SystemInfoCollector
import mobi.garlavel.analytics.system.battery.BatteryLogger
import mobi.garlavel.analytics.system.battery.BatteryWatcher
import mobi.garlavel.analytics.system.framerate.FrameRateCalculator
import mobi.garlavel.analytics.system.framerate.FrameRateLogger
import mobi.garlavel.analytics.system.framerate.FrameRateWatcher
import mobi.garlavel.analytics.system.framerate.FrameRateWatcherCriterion
import mobi.garlavel.analytics.system.player.PlayerLogger
import mobi.garlavel.analytics.system.player.PlayerWatcher
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * The watchers SystemInfoModulesProvider hands to SystemInfoWatcher, one per kind of system
 * information, each kept for the life of the app.
 */
@Module
class SystemInfoModule {

    /**
     * The collector is created here, not injected.
     */
    @Provides
    @Singleton
    fun provideBatteryWatcher(
        context: Context,
        logger: BatteryLogger,
        featuresHelper: GarlaVelAppFeaturesHelper
    ): BatteryWatcher = BatteryWatcher(context, SystemInfoCollector(), logger, featuresHelper)

    /**
     * Only this watcher takes the frame-rate calculator; since the watcher is a singleton, it
     * keeps the one calculator it received even though that calculator's provider is unscoped.
     */
    @Provides
    @Singleton
    fun provideFrameRateWatcher(
        frameRateWatcherCriterion: FrameRateWatcherCriterion,
        frameRateLogger: FrameRateLogger,
        featuresHelper: GarlaVelAppFeaturesHelper,
        frameRateCalculator: FrameRateCalculator
    ): FrameRateWatcher = FrameRateWatcher(
        frameRateWatcherCriterion,
        SystemInfoCollector(),
        frameRateLogger,
        featuresHelper,
        frameRateCalculator
    )

    @Provides
    @Singleton
    fun providePlayerWatcher(logger: PlayerLogger): PlayerWatcher = PlayerWatcher(SystemInfoCollector(), logger)
}
