/*
 * Declares the set of services that the create-group-chat screen's wiring reads from an outer
 * source: chat cache DAOs, chat socket and connection objects, navigation and fragment creators,
 * auth, dialog and keyboard helpers, feature and experiment flags, and a shared create-chat view
 * model. It only declares read-only properties and holds no logic. An implementer supplies every
 * value, and code built on this interface reads them by property name.
 */
package mobi.garlavel.messenger2.ui.createchat.group.creategroup.di

import android.content.Context
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.google.gson.Gson
import mobi.garlavel.KeyboardController
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.location.LocationManager
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.menu.navigation.fragments.FragmentCreatorsProvider
import mobi.garlavel.main.menu.navigation.fragments.MenuFragmentCreator
import mobi.garlavel.main.menu.navigation.fragments.NonMenuFragmentCreator
import mobi.garlavel.messenger.ui.common.ProgressDialogController
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.social.auth.AuthFragmentCreator
import mobi.garlavel.social.auth.AuthSessionManager
import app.keys.OkAuthConfig

interface CreateGroupChatDependencies {

    /**
     * Android context handed through as is; the interface does not say which kind of context it
     * must be.
     */
    val context: Context
    /**
     * The two DAOs come from the messenger cache package and give access to stored chats and their
     * stored messages.
     */
    val chatEntityDao: ChatEntityDao
    val chatMessagesEntityDao: ChatMessagesEntityDao
    /**
     * These two helpers supply app-level experiment and feature settings, read alongside the
     * gallery criteria further down.
     */
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    val locationManager: LocationManager
    val rootNavigationController: RootNavigationController
    val regionManager: RegionManager
    val fragmentCreatorsProvider: FragmentCreatorsProvider
    val menuFragmentCreator: MenuFragmentCreator
    val nonMenuFragmentCreator: NonMenuFragmentCreator
    val authFragmentCreator: AuthFragmentCreator
    val authSessionManager: AuthSessionManager
    val gson: Gson
    /**
     * Lets Rx-based code start activities and receive their results as streams.
     */
    val rxActivityResultManager: RxActivityResultManager
    val alertDialogRxFactory: AlertDialogRxFactory
    /**
     * Typed as OkAuthConfig even though the property is named secretKeeper, so callers must use
     * this name to reach that config.
     */
    val secretKeeper: OkAuthConfig
    val progressDialogController: ProgressDialogController
    val notificationCounterManagerDelegate: NotificationCounterManagerDelegate
    val notificationCounterManager: NotificationCounterManager
    val chatUpdatesProvider: ChatUpdatesProvider
    val newMessengerNavigator: NewMessengerNavigator
    val chatDialogsCreator: ChatDialogsCreator
    val anonCollectiveCriterion: AnonCollectiveCriterion
    val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion
    val newSectionNamesCriterion: NewSectionNamesCriterion
    val keyboardController: KeyboardController
    /**
     * The connection manager and the socket client are listed separately, so an implementer must
     * provide both.
     */
    val chatConnectionManager: ChatConnectionManager
    val chatSocketClient: ChatSocketClient
    /**
     * View model shared across the create-chat flow, not created by this screen.
     */
    val createChatViewModel: CreateChatViewModel
}
