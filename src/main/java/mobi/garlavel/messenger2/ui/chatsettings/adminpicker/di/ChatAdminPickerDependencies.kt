/*
 * Declares a contract of read-only properties, each handing out one ready-made object. These cover
 * chat and message data-access objects, chat update, socket and connection objects, a Gson
 * instance, analytics, notification and navigation helpers, fragment creators, feature criteria
 * and debug-panel controllers. The interface only lists what must be supplied and creates nothing
 * itself, so whatever implements it decides how each object is built and shared. No property is
 * nullable or has a default, so an implementation must return a non-null object for every one.
 */
package mobi.garlavel.messenger2.ui.chatsettings.adminpicker.di

import com.google.gson.Gson

import app.keys.OkAuthConfig

import mobi.garlavel.analytics.inner.AppSigningHolder
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder
import mobi.garlavel.app.ApplicationStateController
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.EventFilterController
import mobi.garlavel.debugpanel.EventsNotificationController
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.location.LocationManager
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.menu.navigation.fragments.FragmentCreatorsProvider
import mobi.garlavel.main.menu.navigation.fragments.MenuFragmentCreator
import mobi.garlavel.main.menu.navigation.fragments.NonMenuFragmentCreator
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.social.auth.AuthFragmentCreator
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Every member is an abstract val, so adding a property here forces each implementing class to
 * provide it, and removing one breaks any code that reads it.
 */
interface ChatAdminPickerDependencies {
    /**
     * Chat storage and live-connection objects come first: two data-access objects, an updates
     * provider and a socket client, with the connection manager further down.
     */
    val chatMessagesEntityDao: ChatMessagesEntityDao
    val chatEntityDao: ChatEntityDao
    val chatUpdatesProvider: ChatUpdatesProvider
    val chatSocketClient: ChatSocketClient
    val gson: Gson
    val innerStat: InnerStat
    val chatDialogsCreator: ChatDialogsCreator
    val locationManager: LocationManager
    val jobRunnerProxy: JobRunnerProxy
    /**
     * From here to the state controller the properties concern app signing, notification counters
     * and notification channels; the counter manager and its delegate are separate properties, so
     * both must be supplied.
     */
    val appSigningHolder: AppSigningHolder
    val notificationCounterManager: NotificationCounterManager
    val notificationCounterManagerDelegate: NotificationCounterManagerDelegate
    val notificationChannelCreator: NotificationChannelCreator
    val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier
    val applicationStateController: ApplicationStateController
    val authFragmentCreator: AuthFragmentCreator
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val authSessionManager : AuthSessionManager
    val alertDialogRxFactory: AlertDialogRxFactory
    val newMessengerNavigator: NewMessengerNavigator
    val chatAnalyticsManager: ChatAnalyticsManager
    val chatConnectionManager: ChatConnectionManager
    val rootStatusHolder: RootStatusHolder
    /**
     * Navigation is split across four properties: a provider of fragment creators, the root
     * navigation controller and separate creators for menu and non-menu fragments.
     */
    val fragmentCreatorsProvider: FragmentCreatorsProvider
    val rootNavigationController: RootNavigationController
    val nonMenuFragmentCreator: NonMenuFragmentCreator
    val menuFragmentCreator: MenuFragmentCreator
    /**
     * Feature gating comes through three gallery criteria plus the experiments and features
     * helpers, each a separate property rather than one combined object.
     */
    val newSectionNamesCriterion: NewSectionNamesCriterion
    val anonCollectiveCriterion: AnonCollectiveCriterion
    val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion
    val regionManager: RegionManager
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    val secretKeeper: OkAuthConfig
    val debugPanelCriterion: DebugPanelCriterion
    val eventFilterController: EventFilterController
    val eventsNotificationController: EventsNotificationController
}
