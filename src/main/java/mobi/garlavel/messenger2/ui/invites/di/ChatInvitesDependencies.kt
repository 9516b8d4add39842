/*
 * Declares everything the chat invites component needs from outside, as one contract that a
 * dependency graph can implement. It covers chat transport and unread counts, navigation and
 * fragment creation, sign-in state, feature and experiment switches, gallery criteria, location
 * and region, and JSON parsing with Gson. Every member is an abstract read-only property with no
 * default, so any implementor must supply all twenty-five.
 */
package mobi.garlavel.messenger2.ui.invites.di

import com.google.gson.Gson

import app.keys.OkAuthConfig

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
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.social.auth.AuthFragmentCreator
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Nothing here declares scope or laziness, so whether a getter returns a shared instance or a new
 * one each time is up to the implementor.
 */
interface ChatInvitesDependencies {
    val chatSocketClient: ChatSocketClient
    val chatScreenNavigator: ChatScreenNavigator
    val newMessengerNavigator: NewMessengerNavigator
    val authSessionManager: AuthSessionManager
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    val chatUpdatesProvider: ChatUpdatesProvider
    val gson: Gson
    val authFragmentCreator: AuthFragmentCreator
    val openChatEnabledCriterion: OpenChatEnabledCriterion
    val chatEnabledCriterion: ChatEnabledCriterion
    val notificationCounterManager: NotificationCounterManager
    val notificationCounterManagerDelegate: NotificationCounterManagerDelegate
    val fragmentCreatorsProvider: FragmentCreatorsProvider
    val rootNavigationController: RootNavigationController
    val menuFragmentCreator: MenuFragmentCreator
    val nonMenuFragmentCreator: NonMenuFragmentCreator
    /**
     * The property is named secretKeeper although its type is OkAuthConfig, and consumers reach
     * the auth config only through that name.
     */
    val secretKeeper: OkAuthConfig
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val newSectionNamesCriterion: NewSectionNamesCriterion
    val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion
    val anonCollectiveCriterion: AnonCollectiveCriterion
    val locationManager: LocationManager
    val regionManager: RegionManager
    val chatConnectionManager: ChatConnectionManager
    val unreadCountMessagesUpdater: UnreadCountMessagesUpdater
}
