/*
 * Declares the objects that must be supplied from outside to build the user-management part of
 * chat creation. It is a pure contract: every member is an abstract read-only property, so an
 * implementer has to provide each one and the interface holds no state or behaviour of its own.
 * Several members have the same types as constructor parameters of
 * CreateChatUserManagementPresenter. These include the view model, connection manager, features
 * helper, root navigation controller, chat screen navigator, keyboard and progress dialog
 * controllers, and chat analytics manager.
 */
package mobi.garlavel.messenger2.ui.createchat.group.usermanagement.di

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
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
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
import mobi.garlavel.messenger.ui.common.ProgressDialogController
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.social.auth.AuthFragmentCreator
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.terms.model.UserUISessionDataManager
import mobi.garlavel.terms.model.UserUISessionStorage
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import mobi.garlavel.util.resources.ResourcesProvider

/**
 * Consumers read these values but cannot replace them, because each member is a val.
 */
interface UserManagementDependencies {
    val appSigningHolder: AppSigningHolder
    /**
     * CreateChatUserManagementPresenter calls trackChatCreated on this type with the chat name and
     * type after a successful creation.
     */
    val chatAnalyticsManager: ChatAnalyticsManager
    /**
     * This is an Android Context, which consumers can use to reach system services and resources.
     */
    val context: Context
    val eventFilterController: EventFilterController
    val eventsNotificationController: EventsNotificationController
    val innerAnalytic: InnerAnalytic
    val innerStat: InnerStat
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    /**
     * The presenter reads newChats.userInviteLimit from this type to cap how many participants can
     * be invited.
     */
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    /**
     * The member name secretKeeper is exposed with type OkAuthConfig.
     */
    val secretKeeper: OkAuthConfig
    val notificationCounterManagerDelegate: NotificationCounterManagerDelegate
    val notificationCounterManager: NotificationCounterManager
    val navigationControllerProxy: NavigationControllerProxy
    val debugPanelCriterion: DebugPanelCriterion
    val menuBadgeCriterion: MenuBadgeCriterion
    val menuBadgeController: MenuBadgeController
    val menuBadgeAnalyticsManager: MenuBadgeAnalyticsManager
    val locationPopupSessionManager: LocationPopupSessionManager
    val locationManager: LocationManager
    val applicationStateController: ApplicationStateController
    val rxActivityResultManager: RxActivityResultManager
    val jobRunnerProxy: JobRunnerProxy
    val prefs: Prefs
    val anonCollectiveCriterion: AnonCollectiveCriterion
    val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion
    val newSectionNamesCriterion: NewSectionNamesCriterion
    val notificationChannelCreator: NotificationChannelCreator
    val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier
    val userUISessionDataManager: UserUISessionDataManager
    val userUISessionStorage: UserUISessionStorage
    val rootStatusHolder: RootStatusHolder

    val garlaVelRouter: GarlaVelRouter
    val authSessionManager: AuthSessionManager
    val geoPermissionPopupManager: GeoPermissionPopupManager
    /**
     * The presenter passes this type straight to the base ChatUsersManagementPresenter
     * constructor.
     */
    val chatConnectionManager: ChatConnectionManager
    /**
     * This is a Gson instance for JSON serialization and parsing.
     */
    val gson: Gson
    val menuFragmentCreator: MenuFragmentCreator
    val nonMenuFragmentCreator: NonMenuFragmentCreator
    val authFragmentCreator: AuthFragmentCreator
    val fragmentCreatorsProvider: FragmentCreatorsProvider
    /**
     * The presenter calls removeScreensByKey on this type to drop the chat-creation screens before
     * opening the new chat.
     */
    val rootNavigationController: RootNavigationController
    /**
     * The presenter calls openChatScreen on this type, with replace = true when the flow started
     * from explore.
     */
    val chatScreenNavigator: ChatScreenNavigator
    val regionManager: RegionManager
    val chatSocketClient: ChatSocketClient
    /**
     * The presenter shows a dialog through this type for the whole avatar upload and create
     * request, and hides it on success or error.
     */
    val progressDialogController: ProgressDialogController
    /**
     * The presenter hides the keyboard of the search field through this type, both on a click and
     * before navigating.
     */
    val keyboardController: KeyboardController
    val connectivityMonitor: ConnectivityMonitor
    /**
     * This is MVIKotlin's StoreFactory, used to create MVI stores.
     */
    val storeFactory: StoreFactory
    /**
     * The presenter reads chatTitle, chatDescription, chatName, invitedUsers, the avatar fields
     * and wasCoverUpdated() from this type when it builds the create request.
     */
    val createChatViewModel: CreateChatViewModel
    val resourcesProvider: ResourcesProvider
    /**
     * This type supplies coroutine dispatchers to consumers that use coroutines instead of Rx
     * schedulers.
     */
    val coroutinesDispatchersProvider: CoroutinesDispatchersProvider
    val newMessengerNavigator: NewMessengerNavigator
}
