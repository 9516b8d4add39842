/*
 * Opens a user's profile screen from the injected activity, with a boolean extra set to true on
 * the launch intent.
 */
package mobi.garlavel.common.mobi.garlavel.data.user

import android.app.Activity
import android.content.Intent

import javax.inject.Inject

import mobi.garlavel.app.Navigator
import mobi.garlavel.rest.content.User

class UserSubscribeNavigator @Inject constructor(
    private val activity: Activity
) : IUserSubscribeNavigator {

    override fun navigateTo(user: User?) {
        // When navigateToProfile returns null, no extra is set and no activity is started.
        Navigator.navigateToProfile(activity, user, null, null)?.let {
            it.putExtra("arg.start.as.child", true)
            activity.startActivity(it)
        }
    }
}
