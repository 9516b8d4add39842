package mobi.garlavel.social.auth.home

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Turns the outcome of the auth flows (AuthController subscribes it to them) into activity
 * result codes: each completed log-in, sign-up or log-out gives RESULT_OK, a failed one
 * RESULT_CANCELED. The flows may be subscribed again and again; the result stream never ends.
 */
@ActivityScope
class AuthResultManager @Inject constructor() : Observer<Any> {

    private val resultSubject = PublishSubject.create<Int>()

    val authResult: Observable<Int>
        get() = resultSubject

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Any) {
        resultSubject.onNext(Activity.RESULT_OK)
    }

    override fun onError(e: Throwable) {
        resultSubject.onNext(Activity.RESULT_CANCELED)
    }

    override fun onComplete() {
    }
}
