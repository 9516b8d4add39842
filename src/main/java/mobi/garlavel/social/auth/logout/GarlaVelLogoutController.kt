/*
 * Passes the log-out screen's outcome to whoever called observe: a success emits ACTION_PERFORMED
 * and completes, and an error fails the stream.
 */
package mobi.garlavel.social.auth.logout

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Hands the outcome of the log-out screen to the auth flow that opened it.
 */
@ActivityScope
class GarlaVelLogoutController @Inject constructor() {

    private var pendingSubject: PublishSubject<Any>? = null

    fun observe(): Observable<Any> {
        // Each call makes a new subject, so earlier subscribers hear nothing more, and outcomes
        // reported before any call are dropped.
        pendingSubject = PublishSubject.create()
        return pendingSubject!!
    }

    fun onLogoutSuccess() {
        pendingSubject?.let { it.onNext(ACTION_PERFORMED); it.onComplete() }
    }

    fun onLogoutError(error: Throwable) {
        pendingSubject?.onError(error)
    }
}
