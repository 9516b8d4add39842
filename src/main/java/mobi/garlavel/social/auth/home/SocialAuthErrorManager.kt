package mobi.garlavel.social.auth.home

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Tells the auth screens of one activity that a social log-in or sign-up failed, so that they
 * offer a way out (the skip button, say).
 */
@ActivityScope
class SocialAuthErrorManager @Inject constructor() {

    private val errorSubject = PublishSubject.create<Any>()

    val errorObservable: Observable<Any>
        get() = errorSubject

    fun dispatchError(error: Any) {
        errorSubject.onNext(error)
    }
}
