package mobi.garlavel.common.mobi.garlavel.di.module

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.common.mobi.garlavel.analytics.system.installedApps.InstalledAppsTracker
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics.PerformancePermissionAnalyticsTracker

/**
 * InnerEventsTracker serves as both trackers. The parameter of each method is the
 * implementation bound to the returned type.
 */
@Module
interface EventTrackersModule {

    @Singleton
    @Binds
    fun bindsInstalledAppsTracker(tracker: InnerEventsTracker): InstalledAppsTracker

    @Singleton
    @Binds
    fun bindsPerformancePermissionAnalyticsTracker(tracker: InnerEventsTracker): PerformancePermissionAnalyticsTracker
}
