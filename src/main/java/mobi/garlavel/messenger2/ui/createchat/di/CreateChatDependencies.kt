/*
 * Declares, as one interface of read-only properties, every collaborator that the create-chat
 * feature expects its dependency provider to hand over. There are no methods and no shared state.
 * A component or module that implements the interface supplies each value, and code in the feature
 * reads them as plain properties. The first block holds chat-specific managers and criteria. The
 * block after the Common marker holds app-wide helpers for navigation, notifications, analytics,
 * debugging, experiments and location.
 */
package mobi.garlavel.messenger2.ui.createchat.di

import com.google.gson.Gson

import app.keys.OkAuthConfig

import mobi.garlavel.KeyboardController
import mobi.garlavel.analytics.inner.AppSigningHolder
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder
import mobi.garlavel.app.ApplicationStateController
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.EventFilterController
import mobi.garlavel.debugpanel.EventsNotificationController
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
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementCriterion
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.social.auth.AuthFragmentCreator
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Every property has a non-null type, so an implementer has to return a real instance for each
 * one. Adding a property here forces every implementation to supply it.
 */
interface CreateChatDependencies {
    val notificationCounterManager: NotificationCounterManager
    val chatSocketClient: ChatSocketClient
    val chatConnectionManager: ChatConnectionManager
    val chatListManager: ChatListManager
    val chatAnalyticsManager: ChatAnalyticsManager
    val chatEnabledCriterion: ChatEnabledCriterion
    val openChatEnabledCriterion: OpenChatEnabledCriterion
    val openChatAnnouncementCriterion: OpenChatAnnouncementCriterion

    //Common
    val secretKeeper: OkAuthConfig
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    /**
     * chatDialogsCreator is the only dependency taken from the createchat package itself; the
     * others come from other feature and app packages.
     */
    val chatDialogsCreator: ChatDialogsCreator
    val notificationChannelCreator: NotificationChannelCreator
    val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier
    val notificationCounterManagerDelegate: NotificationCounterManagerDelegate
    val rootNavigationController: RootNavigationController
    val nonMenuFragmentCreator: NonMenuFragmentCreator
    val menuFragmentCreator: MenuFragmentCreator
    val authFragmentCreator: AuthFragmentCreator
    val newMessengerNavigator: NewMessengerNavigator
    val jobRunnerProxy: JobRunnerProxy
    val keyboardController: KeyboardController
    val debugPanelCriterion: DebugPanelCriterion
    val rootStatusHolder: RootStatusHolder
    val innerStat: InnerStat
    val authSessionManager: AuthSessionManager
    val fragmentCreatorsProvider: FragmentCreatorsProvider
    /**
     * A single Gson instance is exposed, so any serialization in the feature shares whatever
     * configuration the provider built it with.
     */
    val gson: Gson
    val applicationStateController: ApplicationStateController
    val appSigningHolder: AppSigningHolder
    val eventsNotificationController: EventsNotificationController
    val eventFilterController: EventFilterController
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val anonCollectiveCriterion: AnonCollectiveCriterion
    val newSectionNamesCriterion: NewSectionNamesCriterion
    val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion
    val locationManager: LocationManager
    val regionManager: RegionManager
    /**
     * chatScreenNavigator is a separate type from newMessengerNavigator, so the two can be wired
     * to different implementations.
     */
    val chatScreenNavigator: ChatScreenNavigator
}
