/*
 * Lists, as read-only properties, the objects an implementer must expose: context, analytics, auth
 * session, keyboard, notification channel setup, debug panel controls, location, app state,
 * signing and root status, connectivity, job running, experiment and feature helpers, JSON parsing
 * and studio upload and publication services. It has no logic of its own, only getters for
 * existing instances.
 */
package mobi.garlavel.studio.v2.categories.di

import android.content.Context
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.google.gson.Gson
import app.keys.OkAuthConfig
import mobi.garlavel.KeyboardController
import mobi.garlavel.analytics.inner.AppSigningHolder
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder
import mobi.garlavel.app.ApplicationStateController
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingBackgroundController
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.EventFilterController
import mobi.garlavel.debugpanel.EventsNotificationController
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.location.LocationManager
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.publish.PublicationManager
import mobi.garlavel.studio.v2.publish.interactions.StudioUploadInteractions

interface StudioCategoriesDependencies {
    /**
     * Declared as a plain Context, so users cannot assume it is an Activity.
     */
    val context: Context
    val innerStat: InnerStat
    val rxActivityResultManager: RxActivityResultManager

    val authSessionManager: AuthSessionManager

    val keyboardController: KeyboardController

    val notificationChannelCreator: NotificationChannelCreator

    val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier

    /**
     * The property name differs from its type; code looking for the OkAuthConfig must use
     * secretKeeper.
     */
    val secretKeeper: OkAuthConfig

    val eventFilterController: EventFilterController

    val debugPanelCriterion: DebugPanelCriterion

    val eventsNotificationController: EventsNotificationController

    val locationManager: LocationManager

    val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion

    val applicationStateController: ApplicationStateController

    val appSigningHolder: AppSigningHolder

    val rootStatusHolder: RootStatusHolder

    val connectivityMonitor: ConnectivityMonitor

    val jobRunnerProxy: JobRunnerProxy

    val studioCriterion: StudioCriterion

    /**
     * One Gson instance is exposed here rather than each user building its own.
     */
    val gson: Gson

    val contentUploadingBackgroundController: ContentUploadingBackgroundController

    /**
     * Publication and upload services are exposed together with the background upload controller,
     * so upload and publish code obtains all three from this single dependency set.
     */
    val publicationManager: PublicationManager

    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper

    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper

    val studioUploadInteractions: StudioUploadInteractions
}
