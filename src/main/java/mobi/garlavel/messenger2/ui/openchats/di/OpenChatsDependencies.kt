/*
 * Contract for OpenChatsComponent: each of the eight properties becomes a binding the open chats
 * graph can inject, so the object passed to the factory must provide all of them.
 */
package mobi.garlavel.messenger2.ui.openchats.di

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.rx.RxActivityResultManager
import mobi.garlavel.KeyboardController
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * What the open chats screen takes from the activity's graph.
 */
interface OpenChatsDependencies {

    /**
     * Dagger reads each type from this getter on the passed object whenever something in the
     * component needs it.
     */
    val rootNavigationController: RootNavigationController
    val keyboardController: KeyboardController
    val connectivityMonitor: ConnectivityMonitor
    val authSessionManager: AuthSessionManager
    val newMessengerNavigator: NewMessengerNavigator
    val chatScreenNavigator: ChatScreenNavigator
    val rxActivityResultManager: RxActivityResultManager
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
}
