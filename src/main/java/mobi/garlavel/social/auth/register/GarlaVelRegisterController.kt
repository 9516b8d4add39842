/*
 * Passes a registration result from whoever reports it to the caller of observe, through a
 * PublishSubject. observe must run before a result arrives: each call replaces the subject, and a
 * result reported while no subject exists is dropped.
 */
package mobi.garlavel.social.auth.register

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.RegisterError
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class GarlaVelRegisterController @Inject constructor(
    private val prefs: Prefs
) {
    private var pendingSubject: PublishSubject<AuthInfo>? = null

    fun observe(): Observable<AuthInfo> {
        pendingSubject = PublishSubject.create()
        return pendingSubject!!
    }

    fun onRegisterSuccess(authInfo: AuthInfo) {
        // On success, the stored image URL and referrer name are cleared before the result is
        // emitted.
        prefs.remove("mobi.garlavel.app.Prefs.IMAGE_URL")
        prefs.remove("mobi.garlavel.app.Prefs.REFERRER_NAME")
        pendingSubject?.let { it.onNext(authInfo);it.onComplete() }
    }

    fun onRegisterError(error: RegisterError) {
        pendingSubject?.onError(error)
    }
}
