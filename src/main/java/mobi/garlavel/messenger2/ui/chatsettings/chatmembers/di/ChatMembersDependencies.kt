/*
 * Declares, as read-only properties with no logic or state of its own, the set of objects that
 * code under this package expects an outer object to hand over. Every implementation must supply
 * all of them, so adding a property here obliges each implementing class to provide it, and
 * removing one breaks any code that reads it.
 */
package mobi.garlavel.messenger2.ui.chatsettings.chatmembers.di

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
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.location.LocationManager
import mobi.garlavel.messenger.ui.base.FragmentNavigator
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.social.auth.AuthSessionManager

interface ChatMembersDependencies {
    /**
     * Two navigators are exposed, this one and newMessengerNavigator below; they are distinct
     * types, so one cannot stand in for the other.
     */
    val fragmentNavigator: FragmentNavigator
    val chatConnectionManager: ChatConnectionManager
    val newMessengerNavigator: NewMessengerNavigator
    val chatAnalyticsManager: ChatAnalyticsManager
    val authSessionManager: AuthSessionManager
    val appSigningHolder: AppSigningHolder
    /**
     * The property name differs from its type, OkAuthConfig; callers look it up by the name
     * secretKeeper, so renaming either side means updating every reader.
     */
    val secretKeeper: OkAuthConfig
    val eventsNotificationController: EventsNotificationController
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    val eventFilterController: EventFilterController
    val jobRunnerProxy: JobRunnerProxy
    val innerStat: InnerStat
    val regionManager: RegionManager
    val applicationStateController: ApplicationStateController
    val debugPanelCriterion: DebugPanelCriterion
    val notificationChannelCreator: NotificationChannelCreator
    val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier
    val alertDialogRxFactory: AlertDialogRxFactory
    val locationManager: LocationManager
    val rootStatusHolder: RootStatusHolder
    /**
     * A shared Gson instance is exposed here rather than built locally, so whatever configuration
     * the provider applied to it is the one consumers get.
     */
    val gson: Gson
    /**
     * The socket client and the connection manager above are exposed separately; consumers that
     * need both must read both properties.
     */
    val chatSocketClient: ChatSocketClient
    val chatDialogsCreator: ChatDialogsCreator
    val chatListManager: ChatListManager

}
