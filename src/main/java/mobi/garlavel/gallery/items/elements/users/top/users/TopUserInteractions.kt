package mobi.garlavel.gallery.items.elements.users.top.users

import android.app.Activity
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.data.user.UserSubscribesManager
import mobi.garlavel.rest.content.User
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * What a tap in the top accounts list does: open the profile, or change the subscription; a
 * logged-out user is sent to sign in instead of subscribing.
 */
class TopUserInteractions @Inject constructor(
    private val activity: Activity,
    private val tracker: InnerEventsTracker,
    private val subscribesManager: UserSubscribesManager,
    private val authSessionManager: AuthSessionManager
) {

    fun openProfile(user: User) {
        tracker.trackIEPromotedAccountTapped()
        Navigator.navigateToProfile(activity, user)?.let(activity::startActivity)
    }

    fun subscribe(user: User) {
        if (!authSessionManager.isUserLoggedIn) {
            activity.startActivity(AuthActivity.createAuthIntent(activity, "ie"))
            return
        }
        subscribesManager.subscribe(user, "ie")
    }

    fun unsubscribe(user: User) {
        subscribesManager.unsubscribe(user)
    }
}
