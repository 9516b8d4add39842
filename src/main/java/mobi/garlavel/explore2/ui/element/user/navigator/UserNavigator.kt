/*
 * Builds a profile intent for the user through the app navigator and hands it to the navigation
 * controller proxy, which starts it.
 */
package mobi.garlavel.explore2.ui.element.user.navigator

import android.content.Context
import javax.inject.Inject
import mobi.garlavel.app.Navigator
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.rest.content.User

/**
 * Opens the profile of a user of an explore element.
 */
class UserNavigator @Inject constructor(
    private val context: Context,
    private val navigationControllerProxy: NavigationControllerProxy
) {

    fun openProfile(user: User) {
        // When the navigator returns no intent, nothing is started.
        Navigator.navigateToProfile(context, user)?.let { navigationControllerProxy.processStartIntent(it) }
    }
}
