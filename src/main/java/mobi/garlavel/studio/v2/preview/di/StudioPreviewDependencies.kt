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
 * Every collaborator the studio preview reads from outside. Nothing here has a default, so an
 * implementation must supply all of them.
 */
interface StudioPreviewDependencies {
    fun getContext(): Context
    fun getConnectivityMonitor(): ConnectivityMonitor
    fun getAudioController(): AudioController
    fun getLocationManager(): LocationManager
    fun getGson(): Gson
    fun getJobRunnerProxy(): JobRunnerProxy
    fun getDebugPanelCriterion(): DebugPanelCriterion
    /**
     * Despite the getter's name, callers receive the OkAuthConfig instance.
     */
    fun getSecretKeeper(): OkAuthConfig
    fun getInnerStat(): InnerStat
    fun getAppSigningHolder(): AppSigningHolder
    fun getRootStatusHolder(): RootStatusHolder
    fun getEventsNotificationController(): EventsNotificationController
    fun getEventFilterController(): EventFilterController
    fun getGarlaVelAppFeaturesHelper(): GarlaVelAppFeaturesHelper
    fun getGarlaVelAppExperimentsHelper(): GarlaVelAppExperimentsHelper
    fun getExoPlayerFactory(): ExoPlayerFactory
    /**
     * Hands out the concrete RenderAnalyticsTrackerImpl type, not an abstraction.
     */
    fun getRenderAnalyticsTrackerImpl(): RenderAnalyticsTrackerImpl
    fun getNotificationChannelCreator(): NotificationChannelCreator
    fun getNotificationChannelsCustomizersApplier(): NotificationChannelsCustomizersApplier
    fun getStudioCriterion(): StudioCriterion
    fun getApplicationStateController(): ApplicationStateController
}
