/*
 * Declares, as read-only properties, the objects an implementer must expose; it has no behaviour
 * of its own. Blank lines group the properties: analytics, location and geo popups, app-wide
 * services, menu and navigation state, store factory and resources, and finally the messenger
 * navigator. Each member is a plain getter, so the implementer decides whether repeated reads
 * return the same instance.
 */
package mobi.garlavel.messenger2.ui.ban.di

import android.content.Context
import app.keys.OkAuthConfig
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.arkivanov.mvikotlin.core.store.StoreFactory
import mobi.garlavel.analytics.inner.AppSigningHolder
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder
import mobi.garlavel.app.ApplicationStateController
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.EventFilterController
import mobi.garlavel.debugpanel.EventsNotificationController
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.permissions.geo.GeoPermissionPopupManager
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.location.LocationManager
import mobi.garlavel.locationpopup.LocationPopupSessionManager
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.main.menu.navigation.GarlaVelRouter
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeAnalyticsManager
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeCriterion
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.terms.model.UserUISessionDataManager
import mobi.garlavel.terms.model.UserUISessionStorage
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import mobi.garlavel.util.resources.ResourcesProvider

interface ChatBlockedDependencies {

    /**
     * The two analytics objects are declared side by side with no ordering or dependency between
     * them.
     */
    val innerStat: InnerStat
    val innerAnalytic: InnerAnalytic

    val locationPopupSessionManager: LocationPopupSessionManager
    val geoPermissionPopupManager: GeoPermissionPopupManager

    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    val applicationStateController: ApplicationStateController
    val jobRunnerProxy: JobRunnerProxy
    /**
     * The property name secretKeeper differs from its type OkAuthConfig. Callers use the name, so
     * renaming it changes the contract for every implementer.
     */
    val secretKeeper: OkAuthConfig
    val debugPanelCriterion: DebugPanelCriterion
    val eventsNotificationController: EventsNotificationController
    val eventFilterController: EventFilterController
    val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier
    val notificationChannelCreator: NotificationChannelCreator
    val connectivityMonitor: ConnectivityMonitor
    /**
     * A plain Android Context; which kind is supplied is left to the implementer.
     */
    val context: Context
    val appSigningHolder: AppSigningHolder
    val rootStatusHolder: RootStatusHolder
    val locationManager: LocationManager

    /**
     * Menu badge analytics, criteria and controller are grouped with the section and tab criteria
     * used by the menu.
     */
    val menuBadgeAnalyticsManager: MenuBadgeAnalyticsManager
    val menuBadgeCriterion: MenuBadgeCriterion
    val newSectionNamesCriterion: NewSectionNamesCriterion
    val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion
    val menuBadgeController: MenuBadgeController
    /**
     * Gives coroutine dispatchers, while rxActivityResultManager serves Rx-based activity results;
     * both async styles are exposed side by side.
     */
    val coroutinesDispatchersProvider: CoroutinesDispatchersProvider
    val rxActivityResultManager: RxActivityResultManager
    val userUISessionStorage: UserUISessionStorage
    val userUISessionDataManager: UserUISessionDataManager
    val garlaVelRouter: GarlaVelRouter
    val navigationControllerProxy: NavigationControllerProxy
    val prefs: Prefs

    /**
     * MVIKotlin StoreFactory, through which Store instances are created.
     */
    val storeFactory: StoreFactory
    val resourcesProvider: ResourcesProvider

    /**
     * The presenter in this package takes a NewMessengerNavigator in its constructor and calls
     * openFeedbackActivity on it when the support button is tapped.
     */
    val newMessengerNavigator: NewMessengerNavigator
}
