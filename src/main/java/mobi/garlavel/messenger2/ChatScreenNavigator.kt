/*
 * Opens the chat screen through the root navigation controller, or sends a user who is blocked in
 * the messenger to the chat menu item instead. Each optional argument goes into the bundle under a
 * PARAM_ key only when it is non-null. The replace flag chooses between navigateTo and addScreen.
 */
package mobi.garlavel.messenger2

import android.app.Activity
import co.`milavia`.bricks.utils.bundle.BundleBuilder
import javax.inject.Inject
import mobi.garlavel.app.Navigator
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Генератор навигации для экранов мессенджера.
 */
@ActivityScope
class ChatScreenNavigator
@Inject constructor(
    private val rootNavigationController: RootNavigationController,
    private val sessionManager: AuthSessionManager,
    private val activity: Activity
){
    fun openChatScreen(
        chat: Chat? = null,
        chatName: String? = null,
        chatTitle: String? = null,
        replace: Boolean = false,
        fromDeepLink: Boolean = false
    ) {
        val isBlockedInMessenger = sessionManager.authSession.isBlockedInMessenger
        // The block check runs first, so a blocked user never reaches bundle building or the chat
        // screen.
        if (isBlockedInMessenger) {
            openMenuItemChat()
            return
        }

        val builder = BundleBuilder()
        if (chat != null) {
            builder.set("PARAM_CHAT", chat)
        }
        if (chatName != null) {
            builder.set("PARAM_CHAT_NAME", chatName)
        }
        if (chatTitle != null) {
            builder.set("PARAM_CHAT_TITLE", chatTitle)
        }
        // A chat opened from a link that no longer exists sends the user to the menu.
        if (fromDeepLink) {
            builder.set("PARAM_CHAT_FROM_LINK", true)
        }
        val args = builder.bundle

        // With replace, navigateTo is used; otherwise the screen is added with addScreen and the
        // flag true.
        if (replace) {
            rootNavigationController.navigateTo("ChatScreenFragment", args)
        } else {
            rootNavigationController.addScreen("ChatScreenFragment", args, true)
        }
    }

    fun openMenuItemChat(){
        // Builds a menu intent for MainMenuItem.CHAT and starts it from the injected activity.
        val intent = Navigator.navigateToMenu(activity, MainMenuItem.CHAT)
        activity.startActivity(intent)
    }
}
