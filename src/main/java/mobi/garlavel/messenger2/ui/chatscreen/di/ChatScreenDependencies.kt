/*
 * Declares every object the chat screen's dependency wiring expects to receive from outside, as
 * read-only properties with no logic of its own. An implementation supplies the instances and
 * decides whether repeated reads return the same one; nothing here fixes creation order or
 * lifetime. The members cover navigation, feature criteria, notifications, the chat socket,
 * caches, and the Android context and lifecycle.
 */
package mobi.garlavel.messenger2.ui.chatscreen.di

import android.content.Context
import androidx.lifecycle.Lifecycle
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
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.EventFilterController
import mobi.garlavel.debugpanel.EventsNotificationController
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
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
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.BlockedUsersProvider
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.messenger2.di.UploadFileToChatViewModel
import mobi.garlavel.messenger2.notifications.ChatNotificationsHandler
import mobi.garlavel.messenger2.notifications.inapp.InAppInviteNotificationsController
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.ui.chatlist.ChatsRepository
import mobi.garlavel.messenger2.ui.chatscreen.ChatMessagesRepository
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageReportManager
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.social.auth.AuthFragmentCreator
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.deeplink.DeepLinkHTTPSSchemeParser
import mobi.garlavel.util.deeplink.DeepLinkingProcessor
import mobi.garlavel.util.deeplink.DefaultDeepLinkSchemeParser

/**
 * Adding a member forces every implementation to provide it, and removing one breaks every reader
 * of it.
 */
interface ChatScreenDependencies {
    val fragmentCreatorsProvider: FragmentCreatorsProvider
    val authFragmentCreator: AuthFragmentCreator
    val eventFilterController: EventFilterController
    val eventsNotificationController: EventsNotificationController
    val locationManager: LocationManager
    val notificationCounterManager: NotificationCounterManager
    val notificationCounterManagerDelegate: NotificationCounterManagerDelegate
    /**
     * The criteria, this one along with openChatEnabledCriterion, debugPanelCriterion and the
     * gallery ones, are exposed as objects rather than booleans, so each decision is left to the
     * criterion at the point of use.
     */
    val chatEnabledCriterion: ChatEnabledCriterion
    val menuFragmentCreator: MenuFragmentCreator
    val nonMenuFragmentCreator: NonMenuFragmentCreator
    val applicationStateController: ApplicationStateController
    val deepLinkingProcessor: DeepLinkingProcessor
    val rxActivityResultManager: RxActivityResultManager
    /**
     * Message data is reachable through both chatMessagesRepository and chatMessagesEntityDao, so
     * a change in how messages are stored may affect readers of either member.
     */
    val chatMessagesRepository: ChatMessagesRepository
    val debugPanelCriterion: DebugPanelCriterion
    val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion
    val inAppInviteNotificationsController: InAppInviteNotificationsController
    val rootNavigationController: RootNavigationController
    val anonCollectiveCriterion: AnonCollectiveCriterion
    val newMessengerNavigator: NewMessengerNavigator
    val defaultDeepLinkSchemeParser: DefaultDeepLinkSchemeParser
    val openChatEnabledCriterion: OpenChatEnabledCriterion
    val garlaVelContentRepository: GarlaVelContentRepository
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val deepLinkHTTPSSchemeParser: DeepLinkHTTPSSchemeParser
    val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
    val fcmDataParser: FcmDataParser
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    val newSectionNamesCriterion: NewSectionNamesCriterion
    val rootStatusHolder: RootStatusHolder
    val appSigningHolder: AppSigningHolder
    val jobRunnerProxy: JobRunnerProxy
    val chatListManager: ChatListManager
    val chatSocketClient: ChatSocketClient
    val innerStat: InnerStat
    val chatConnectionManager: ChatConnectionManager
    val chatsRepository: ChatsRepository
    val chatAnalyticsManager: ChatAnalyticsManager
    /**
     * authSessionManager is offered here as an instance, while ChatServiceMessageViewHolder reads
     * the session through AuthSessionManager.getSession() on the type itself, so both routes are
     * in use.
     */
    val authSessionManager: AuthSessionManager
    /**
     * context and lifecycle tie the implementation to Android objects, so anything that stores
     * this interface may keep them reachable for as long as it lives; lifecycle is the androidx
     * Lifecycle, which readers can observe to stop work when its owner is destroyed.
     */
    val context: Context
    val lifecycle: Lifecycle
    val keyboardController: KeyboardController
    /**
     * This is the same AntispamManager type that ChatOwnTextMessageViewHolder uses to filter
     * message text per ChatType.
     */
    val antispamManager: AntispamManager
    val uploadFileToChatViewModel: UploadFileToChatViewModel
    val chatMessageReportManager: ChatMessageReportManager

    val notificationChannelCreator: NotificationChannelCreator
    val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier
    val blockedUsersRepository: BlockedUsersRepository
    val regionManager: RegionManager
    val gson: Gson
    val alertDialogRxFactory: AlertDialogRxFactory
    val secretKeeper: OkAuthConfig
    val blockedUsersProvider: BlockedUsersProvider
    /**
     * The blocked-users provider and the blocked-users repository are separate members, just as
     * chatUpdatesProvider sits beside chatsRepository, and an implementation has to supply each of
     * them.
     */
    val chatUpdatesProvider: ChatUpdatesProvider
    val chatNotificationsHandler: ChatNotificationsHandler
    val chatMessagesEntityDao: ChatMessagesEntityDao
}
