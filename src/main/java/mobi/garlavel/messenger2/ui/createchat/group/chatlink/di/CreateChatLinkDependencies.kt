/*
 * Declares, as read-only properties with no logic, the shared objects that the chat-link creation
 * code obtains from a provider rather than building itself. These include navigation and fragment
 * creators, auth and session objects, chat socket and connection managers, experiment and feature
 * helpers, location and region managers, notification counters and a Gson instance. The interface
 * holds no state and imposes no call order; it only fixes which objects an implementer must
 * supply.
 */
package mobi.garlavel.messenger2.ui.createchat.group.chatlink.di

import app.keys.OkAuthConfig
import com.google.gson.Gson
import mobi.garlavel.KeyboardController
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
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
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.social.auth.AuthFragmentCreator
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Every member is an abstract val with no default, so each implementing class must return a value
 * for all of them, and adding a member here makes every implementer supply it.
 */
interface CreateChatLinkDependencies {
    val anonCollectiveCriterion: AnonCollectiveCriterion
    val authFragmentCreator: AuthFragmentCreator
    val authSessionManager: AuthSessionManager
    val chatConnectionManager: ChatConnectionManager
    val chatSocketClient: ChatSocketClient
    val createChatViewModel: CreateChatViewModel
    val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion
    val fragmentCreatorsProvider: FragmentCreatorsProvider
    val gson: Gson
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    val keyboardController: KeyboardController
    val locationManager: LocationManager
    val menuFragmentCreator: MenuFragmentCreator
    val newMessengerNavigator: NewMessengerNavigator
    val newSectionNamesCriterion: NewSectionNamesCriterion
    val nonMenuFragmentCreator: NonMenuFragmentCreator
    val notificationCounterManager: NotificationCounterManager
    /**
     * The counter manager and its delegate are separate members, so an implementer provides each
     * one on its own.
     */
    val notificationCounterManagerDelegate: NotificationCounterManagerDelegate
    val regionManager: RegionManager
    val rootNavigationController: RootNavigationController
    /**
     * An implementer must return an OkAuthConfig under this property name.
     */
    val secretKeeper: OkAuthConfig
}
