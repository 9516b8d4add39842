/*
 * Declares every binding the studio publish component takes from its parent graph, from context
 * and preferences through navigation, analytics, notification, criteria and upload objects.
 * Whoever builds the component supplies one implementation of this interface. Dagger reads each
 * property getter as a provision method and offers its type to StudioPublishModule and to @Inject
 * constructors in the graph. The component puts no scope on these objects, so their lifetime stays
 * with the implementer.
 */
package mobi.garlavel.studio.v2.publish.di

import android.content.Context
import app.keys.OkAuthConfig
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.google.gson.Gson
import mobi.garlavel.KeyboardController
import mobi.garlavel.analytics.inner.AppSigningHolder
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder
import mobi.garlavel.app.ApplicationStateController
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingBackgroundController
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.EventFilterController
import mobi.garlavel.debugpanel.EventsNotificationController
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.location.LocationManager
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.menu.navigation.fragments.FragmentCreatorsProvider
import mobi.garlavel.main.menu.navigation.fragments.MenuFragmentCreator
import mobi.garlavel.main.menu.navigation.fragments.NonMenuFragmentCreator
import mobi.garlavel.map.GeoAnalyticsManager
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.social.auth.AuthFragmentCreator
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.publish.PublicationManager
import mobi.garlavel.studio.v2.publish.interactions.StudioUploadInteractions

/**
 * Dagger matches these bindings by type, not by property name, so each return type may appear only
 * once here. A second property of an existing type, such as another Gson, would make graph
 * compilation fail with a duplicate binding.
 */
interface StudioPublishDependencies {

    val context: Context

    val prefs: Prefs

    val keyboardController: KeyboardController

    /**
     * Injected into StudioPublishInteractions, which uses it to open the categories screen.
     */
    val rootNavigationController: RootNavigationController

    val connectivityMonitor: ConnectivityMonitor

    val alertDialogRxFactory: AlertDialogRxFactory

    val gson: Gson

    /**
     * The delegate and the manager are distinct types, so both can be provided without qualifiers.
     */
    val notificationCounterManagerDelegate: NotificationCounterManagerDelegate

    val notificationCounterManager: NotificationCounterManager

    val jobRunnerProxy: JobRunnerProxy

    val eventFilterController: EventFilterController

    val eventsNotificationController: EventsNotificationController

    val debugPanelCriterion: DebugPanelCriterion

    val applicationStateController: ApplicationStateController

    val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier

    val innerStat: InnerStat

    val profileUpdateHelper: ProfileUpdateHelper

    val appSigningHolder: AppSigningHolder

    val rootStatusHolder: RootStatusHolder

    val publicationManager: PublicationManager

    val contentUploadingBackgroundController: ContentUploadingBackgroundController

    val rxActivityResultManager: RxActivityResultManager

    val studioCriterion: StudioCriterion

    val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion

    val anonCollectiveCriterion: AnonCollectiveCriterion

    /**
     * The property name differs from its type. Because binding is by type, consumers ask for
     * OkAuthConfig, and the name plays no part in resolution.
     */
    val secretKeeper: OkAuthConfig

    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper

    val authSessionManager: AuthSessionManager

    val notificationChannelCreator: NotificationChannelCreator

    val newSectionNamesCriterion: NewSectionNamesCriterion

    val geoAnalyticsManager: GeoAnalyticsManager

    val locationManager: LocationManager

    val fragmentCreatorsProvider: FragmentCreatorsProvider

    val nonMenuFragmentCreator: NonMenuFragmentCreator

    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper

    val menuFragmentCreator: MenuFragmentCreator

    val newMessengerNavigator: NewMessengerNavigator

    val authFragmentCreator: AuthFragmentCreator

    val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion

    val studioUploadInteractions: StudioUploadInteractions
}
