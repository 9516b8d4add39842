/*
 * Contract the operators component reads from: Dagger exposes each of the seven properties as a
 * binding, so the object given to ChatOperatorsComponent's factory must implement all of them.
 */
package mobi.garlavel.messenger2.ui.chatsettings.operators.di

import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.ui.base.FragmentNavigator
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator

/**
 * What the chat operators screen takes from the activity's graph.
 */
interface ChatOperatorsDependencies {

    /**
     * Removing a property here drops its binding from the component and breaks, at compile time,
     * any injection in that graph that needs the type.
     */
    val rootNavigationController: RootNavigationController
    val chatConnectionManager: ChatConnectionManager
    val fragmentNavigator: FragmentNavigator
    val chatDialogsCreator: ChatDialogsCreator
    val chatBackendFacade: ChatBackendFacade
    val chatListManager: ChatListManager
    val newMessengerNavigator: NewMessengerNavigator
}
