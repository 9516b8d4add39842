/*
 * Declares everything the share-to-chat feature takes from its surrounding dependency graph: app
 * and session state, the chat socket, connection and chat-list managers, analytics, notification
 * channel setup, connectivity and location, feature and experiment helpers, debug-panel controls,
 * JSON handling, the keyboard controller and the share screen's view model. Each member is a
 * read-only property with no default, so an implementation has to supply all of them. The
 * interface holds no logic and no ordering between its members.
 */
package mobi.garlavel.messenger2.ui.sharing.di

import android.content.Context

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor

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
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.location.LocationManager
import mobi.garlavel.messenger.ui.common.ProgressDialogController
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.messenger2.di.ShareToChatViewModel
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.share.SharingResultProxy

/**
 * Contains only getters and no methods, so an implementation just returns an instance of each
 * type; nothing here creates or configures them.
 */
interface ShareToChatDependencies {

    val appSigningHolder: AppSigningHolder

    val applicationStateController: ApplicationStateController

    val authSessionManager: AuthSessionManager

    /**
     * Which kind of Context this is, application or otherwise, is left to the implementation.
     */
    val context: Context

    val secretKeeper: OkAuthConfig

    val progressDialogController: ProgressDialogController

    val chatSocketClient: ChatSocketClient

    val shareToChatViewModel: ShareToChatViewModel

    val notificationChannelCreator: NotificationChannelCreator

    val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier

    val chatConnectionManager: ChatConnectionManager

    val chatAnalyticsManager: ChatAnalyticsManager

    val connectivityMonitor: ConnectivityMonitor

    val locationManager: LocationManager

    val sharingResultProxy: SharingResultProxy

    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper

    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper

    val innerStat: InnerStat

    val chatEnabledCriterion: ChatEnabledCriterion

    val openChatEnabledCriterion: OpenChatEnabledCriterion

    val rootStatusHolder: RootStatusHolder

    val chatListManager: ChatListManager

    val regionManager: RegionManager

    /**
     * A single supplied Gson instance, so JSON settings come from whoever provides it.
     */
    val gson: Gson

    val eventsNotificationController: EventsNotificationController

    val jobRunnerProxy: JobRunnerProxy

    val eventFilterController: EventFilterController

    val debugPanelCriterion: DebugPanelCriterion

    val keyboardController: KeyboardController
}
