/*
 * Lists, as read-only properties, the objects a studio preview component takes from outside: the
 * Android context, connectivity, audio, location, JSON parsing, job running, debug panel filters,
 * analytics and signing or root holders, feature and experiment helpers, the ExoPlayer factory,
 * notification channel setup and application state. An implementation supplies each instance. The
 * interface holds no logic or state of its own, so adding a property here means every
 * implementation must also provide it.
 */
package mobi.garlavel.studio.v2.preview.di

import android.content.Context

import app.keys.OkAuthConfig

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor

import com.google.gson.Gson

import mobi.garlavel.analytics.inner.AppSigningHolder
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder
import mobi.garlavel.app.ApplicationStateController
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.audio.AudioController
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.EventFilterController
import mobi.garlavel.debugpanel.EventsNotificationController
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory
import mobi.garlavel.gallery.items.exoplayer.RenderAnalyticsTrackerImpl
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.location.LocationManager
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.studio.ab.StudioCriterion

/**
 * Every member is a val with no default, so an implementer must return a ready instance for each
 * one; nothing here creates or caches them.
 */
interface StudioPreviewDependencies {
    val context: Context
    val connectivityMonitor: ConnectivityMonitor
    val audioController: AudioController
    val locationManager: LocationManager
    val gson: Gson
    val jobRunnerProxy: JobRunnerProxy
    val debugPanelCriterion: DebugPanelCriterion
    val secretKeeper: OkAuthConfig
    val innerStat: InnerStat
    val appSigningHolder: AppSigningHolder
    val rootStatusHolder: RootStatusHolder
    val eventsNotificationController: EventsNotificationController
    val eventFilterController: EventFilterController
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    /**
     * These two hand out concrete playback types. RenderAnalyticsTrackerImpl is named as the
     * implementation class rather than an interface, so consumers depend on that class directly.
     */
    val exoPlayerFactory: ExoPlayerFactory
    val renderAnalyticsTrackerImpl: RenderAnalyticsTrackerImpl
    val notificationChannelCreator: NotificationChannelCreator
    val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier
    val studioCriterion: StudioCriterion
    val applicationStateController: ApplicationStateController
}
