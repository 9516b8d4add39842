package co.`milavia`.auth.social.token

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Gets social tokens through the activity now in front: each activity attaches itself when it
 * starts, and only a weak reference to it is kept.
 */
@Singleton
class SocialTokenProvider @Inject constructor() {

    private var activityRef: WeakReference<FragmentActivity>? = null

    fun attachActivity(activity: FragmentActivity) {
        activityRef = WeakReference(activity)
    }

    /** Signs in with [authenticator] from the attached activity; fails when no live activity is attached. */
    fun requestToken(authenticator: SocialAuthenticator): io.reactivex.Observable<SocialToken> {
        val activity = activityRef?.get()
        if (activity == null || activity.isFinishing) {
            return io.reactivex.Observable.error(IllegalStateException("No activity attached to request a social token"))
        }
        return authenticator.authenticate(activity)
    }
}
