package mobi.garlavel.social.auth.login.util

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import io.reactivex.Scheduler
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Steps the log-in and sign-up flows share.
 */
object CommonLoginActions {

    /**
     * Ends the session of whoever was signed in before, on the given scheduler, and emits once.
     */
    @JvmStatic
    fun clearSession(authSessionManager: AuthSessionManager, scheduler: Scheduler): Observable<Any> =
        Observable.fromCallable<Any> {
            authSessionManager.authSession.clear()
            ACTION_PERFORMED
        }.subscribeOn(scheduler)
}
