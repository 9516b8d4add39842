/*
 * Declares what the chat-settings screen can take from an outer provider. It is a single interface
 * whose read-only properties each hand out one ready-built object, such as chat socket and storage
 * access, navigation and fragment creators, notification channels, analytics, and feature and
 * experiment helpers. It creates nothing and holds no state of its own. An implementor must supply
 * every property, and consumers only read them, so adding a property obliges every implementation
 * to provide it too.
 */
package mobi.garlavel.messenger2.ui.chatsettings.settings.di

import app.keys.OkAuthConfig
import com.google.gson.Gson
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
import mobi.garlavel.messenger.repository.channels.BlockedUsersRepository
import mobi.garlavel.messenger2.BlockedUsersProvider
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.messenger2.notifications.ChatNotificationsHandler
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.social.auth.AuthFragmentCreator
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Has 43 properties and no functions. Because every member is a val, a consumer cannot swap a
 * dependency through this type and can only read what the implementor returns. Whether a getter
 * returns the same object or a fresh one on each read is left to the implementation.
 */
interface ChatSettingsDependencies {
    val newMessengerNavigator: NewMessengerNavigator
    val secretKeeper: OkAuthConfig
    val gson: Gson
    /**
     * Both the socket client and the connection manager are exposed. ConnectionStatusPresenter in
     * this set needs only ChatConnectionManager and uses ChatSocketClient just for its STATE_
     * constants, never an instance.
     */
    val chatSocketClient: ChatSocketClient
    val chatConnectionManager: ChatConnectionManager
    val chatNotificationsHandler: ChatNotificationsHandler
    /**
     * The chat and message DAOs are exposed directly, so a consumer can reach local chat storage
     * without going through ChatListManager or ChatUpdatesProvider.
     */
    val chatEntityDao: ChatEntityDao
    val chatMessagesEntityDao: ChatMessagesEntityDao
    val chatDialogsCreator: ChatDialogsCreator
    val chatEnabledCriterion: ChatEnabledCriterion
    val blockedUsersProvider: BlockedUsersProvider
    val authSessionManager: AuthSessionManager
    val fcmDataParser: FcmDataParser
    val notificationCounterManager: NotificationCounterManager
    val fragmentCreatorsProvider: FragmentCreatorsProvider
    val menuFragmentCreator: MenuFragmentCreator
    val nonMenuFragmentCreator: NonMenuFragmentCreator
    val authFragmentCreator: AuthFragmentCreator
    val rootNavigationController: RootNavigationController
    val eventFilterController: EventFilterController
    val jobRunnerProxy: JobRunnerProxy
    val chatUpdatesProvider: ChatUpdatesProvider
    val alertDialogRxFactory: AlertDialogRxFactory
    val chatAnalyticsManager: ChatAnalyticsManager
    val applicationStateController: ApplicationStateController
    val chatListManager: ChatListManager
    val innerStat: InnerStat
    val eventsNotificationController: EventsNotificationController
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val appSigningHolder: AppSigningHolder
    val rootStatusHolder: RootStatusHolder
    val blockedUsersRepository: BlockedUsersRepository
    val notificationCounterManagerDelegate: NotificationCounterManagerDelegate
    val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier
    val notificationChannelCreator: NotificationChannelCreator
    val debugPanelCriterion: DebugPanelCriterion
    val openChatEnabledCriterion: OpenChatEnabledCriterion
    /**
     * These three criteria come from the gallery package rather than messenger2. Each is a
     * separate property, so a consumer depends only on the checks it actually reads.
     */
    val anonCollectiveCriterion: AnonCollectiveCriterion
    val newSectionNamesCriterion: NewSectionNamesCriterion
    val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion
    val locationManager: LocationManager
    val regionManager: RegionManager
}
