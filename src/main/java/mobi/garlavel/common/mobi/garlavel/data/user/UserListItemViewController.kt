/*
 * Binds a user row through UserListItemBinder and makes a tap on the avatar open that user through
 * the navigator. Unbind removes the listener before the binder clears the image.
 */
package mobi.garlavel.common.mobi.garlavel.data.user

import android.view.View
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.data.user.UserSubscribesManager
import mobi.garlavel.rest.content.User
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Shows a user row through the binder; a tap on the avatar opens the user's profile.
 */
class UserListItemViewController @Inject constructor(
    fragment: Fragment,
    subscribesManager: UserSubscribesManager,
    authSessionManager: AuthSessionManager,
    private val binder: UserListItemBinder,
    private val navigator: IUserSubscribeNavigator
) {

    fun bind(view: View, user: User) {
        binder.bind(view, user)
        // The listener captures this user, so each bind replaces it; a reused row then opens its
        // current user.
        view.findViewById<View>(mobi.garlavel.R.id.userListAvatar)?.setOnClickListener { navigator.navigateTo(user) }
    }

    fun unbind(view: View) {
        view.findViewById<View>(mobi.garlavel.R.id.userListAvatar)?.setOnClickListener(null)
        binder.unbind(view)
    }
}
