package mobi.garlavel.di.module

import android.view.WindowManager

import dagger.Module
import dagger.Provides

import mobi.garlavel.analytics.system.framerate.FrameRateCalculator
import mobi.garlavel.gallery.items.exoplayer.RenderAnalyticsTrackerImpl
import mobi.garlavel.perftest.metrics.api.FrameLossExporterStateListener
import mobi.garlavel.perftest.metrics.api.RenderTimeExporterStateListener

/**
 * The sources the performance metrics read: frame times of the window and render times of the
 * players. The exporters learn through the listeners when to start and stop.
 */
@Module
class PerformanceModule {

    @Provides
    fun provideFrameRateCalculator(windowManager: WindowManager): FrameRateCalculator =
        FrameRateCalculator(windowManager)

    @Provides
    fun provideFrameLossExporterStateListener(frameRateCalculator: FrameRateCalculator): FrameLossExporterStateListener =
        frameRateCalculator

    @Provides
    fun provideRenderTimeExporterStateListener(renderAnalyticsTrackerImpl: RenderAnalyticsTrackerImpl): RenderTimeExporterStateListener =
        renderAnalyticsTrackerImpl
}
