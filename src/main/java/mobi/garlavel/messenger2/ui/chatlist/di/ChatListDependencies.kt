/*
 * Declares every outside object the chat list feature needs, as one interface of read-only,
 * non-null properties with no defaults. Whatever implements it must supply each entry before the
 * feature's classes can be built from it, and the feature reads them only through property access.
 * No state, call order or logic lives here. The entries span the Android context, local chat
 * storage, the chat socket, navigation, analytics, experiment criteria and user session data.
 */
package mobi.garlavel.messenger2.ui.chatlist.di

import android.content.Context

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.rx.RxActivityResultManager

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.google.gson.Gson

import app.keys.OkAuthConfig

import mobi.garlavel.KeyboardController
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
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion
import mobi.garlavel.gallery.permissions.geo.GeoPermissionPopupManager
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.location.LocationManager
import mobi.garlavel.locationpopup.LocationPopupSessionManager
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate
import mobi.garlavel.main.menu.navigation.GarlaVelRouter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.menu.navigation.fragments.FragmentCreatorsProvider
import mobi.garlavel.main.menu.navigation.fragments.MenuFragmentCreator
import mobi.garlavel.main.menu.navigation.fragments.NonMenuFragmentCreator
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeAnalyticsManager
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeCriterion
import mobi.garlavel.messenger.repository.channels.BlockedUsersRepository
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.BlockedUsersProvider
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao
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
import mobi.garlavel.terms.model.UserUISessionDataManager
import mobi.garlavel.terms.model.UserUISessionStorage
import mobi.garlavel.util.SnackHelper
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import mobi.garlavel.util.deeplink.DeepLinkingProcessor
import mobi.garlavel.util.deeplink.DefaultDeepLinkSchemeParser
import mobi.garlavel.util.resources.ResourcesProvider

/**
 * Every member is abstract, so adding a property here breaks each implementing class until it
 * supplies a value too. Removing one is only safe once no consumer reads it.
 */
interface ChatListDependencies {
    /**
     * The type is plain Context, so code depending on this must not assume it is an Activity or
     * the application context.
     */
    val context: Context
    val fragmentCreatorsProvider: FragmentCreatorsProvider
    val chatUpdatesProvider: ChatUpdatesProvider
    /**
     * This is separate from blockedUsersRepository below, which comes from the
     * mobi.garlavel.messenger package rather than messenger2. Both must be provided.
     */
    val blockedUsersProvider: BlockedUsersProvider
    val prefs: Prefs
    /**
     * Chats and their messages come from two separate DAOs, this one and chatMessagesEntityDao
     * below, so code touching both kinds of rows needs both.
     */
    val chatEntityDao: ChatEntityDao
    val applicationStateController: ApplicationStateController
    val unreadCountMessagesUpdater: UnreadCountMessagesUpdater
    val innerAnalytic: InnerAnalytic
    val innerStat: InnerStat
    /**
     * Criterion-typed properties are scattered through the list rather than grouped, including the
     * ones for open chat, menu badge and debug panel further down.
     */
    val profileNavbarCriterion: ProfileNavbarCriterion
    val newSectionNamesCriterion: NewSectionNamesCriterion
    val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion
    val menuBadgeController: MenuBadgeController
    val menuBadgeAnalyticsManager: MenuBadgeAnalyticsManager
    val chatMessagesEntityDao: ChatMessagesEntityDao
    /**
     * Both this delegate and NotificationCounterManager further down are required, and the
     * interface does not derive one from the other.
     */
    val notificationCounterManagerDelegate: NotificationCounterManagerDelegate
    val snackHelper: SnackHelper
    /**
     * The connection manager and the ChatSocketClient below are separate entries, so an
     * implementation may supply them independently.
     */
    val chatConnectionManager: ChatConnectionManager
    val resourcesProvider: ResourcesProvider
    val connectivityMonitor: ConnectivityMonitor
    /**
     * Experiments and features come through two distinct helpers, and neither substitutes for the
     * other here.
     */
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    val keyboardController: KeyboardController
    val chatListManager: ChatListManager
    val chatSocketClient: ChatSocketClient
    val antispamManager: AntispamManager
    /**
     * Menu and non-menu fragment creators are asked for on their own, in addition to the
     * fragmentCreatorsProvider near the top.
     */
    val menuFragmentCreator: MenuFragmentCreator
    val nonMenuFragmentCreator: NonMenuFragmentCreator
    val rootNavigationController: RootNavigationController
    val notificationChannelCreator: NotificationChannelCreator
    val garlaVelRouter: GarlaVelRouter
    val geoPermissionPopupManager: GeoPermissionPopupManager
    val notificationCounterManager: NotificationCounterManager
    /**
     * The processor and the DefaultDeepLinkSchemeParser near the end are separate requirements.
     */
    val deepLinkingProcessor: DeepLinkingProcessor
    /**
     * A val getter may return a fresh object on each read, so consumers should not rely on getting
     * the same instance of this or any other entry twice.
     */
    val gson: Gson
    val openChatAnnouncementCriterion: OpenChatAnnouncementCriterion
    val chatAnalyticsManager: ChatAnalyticsManager
    val rxActivityResultManager: RxActivityResultManager
    val alertDialogRxFactory: AlertDialogRxFactory
    val chatDialogsCreator: ChatDialogsCreator
    val blockedUsersRepository: BlockedUsersRepository
    val chatEnabledCriterion: ChatEnabledCriterion
    /**
     * The property is named secretKeeper but typed OkAuthConfig, so search by either name when
     * tracing where it is used.
     */
    val secretKeeper: OkAuthConfig
    /**
     * The MVIKotlin StoreFactory decides how stores are created, so stores the feature builds from
     * it take on whatever factory the implementation supplies.
     */
    val storeFactory: StoreFactory
    val jobRunnerProxy: JobRunnerProxy
    val coroutinesDispatchersProvider: CoroutinesDispatchersProvider
    val authSessionManager: AuthSessionManager
    val authFragmentCreator: AuthFragmentCreator
    val regionManager: RegionManager
    val appSigningHolder: AppSigningHolder
    val rootStatusHolder: RootStatusHolder
    val anonCollectiveCriterion: AnonCollectiveCriterion
    val locationPopupSessionManager: LocationPopupSessionManager
    val locationManager: LocationManager
    val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier
    /**
     * ChatScreenNavigator, NewMessengerNavigator and NavigationControllerProxy are three separate
     * navigation entries, alongside garlaVelRouter and rootNavigationController above.
     */
    val chatScreenNavigator: ChatScreenNavigator
    val eventFilterController: EventFilterController
    val debugPanelCriterion: DebugPanelCriterion
    val menuBadgeCriterion: MenuBadgeCriterion
    val eventsNotificationController: EventsNotificationController
    val openChatEnabledCriterion: OpenChatEnabledCriterion
    val newMessengerNavigator: NewMessengerNavigator
    val navigationControllerProxy: NavigationControllerProxy
    val defaultDeepLinkSchemeParser: DefaultDeepLinkSchemeParser
    /**
     * The session data manager and its storage are both required as separate entries.
     */
    val userUISessionDataManager: UserUISessionDataManager
    val userUISessionStorage: UserUISessionStorage
}
