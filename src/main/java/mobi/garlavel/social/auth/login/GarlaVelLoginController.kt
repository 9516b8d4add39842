/*
 * Carries login outcomes to whoever observes them and runs silent logins. observe() creates a new
 * PublishSubject and keeps it. onLoginSuccess and onLoginError then push into whichever subject
 * was created last. Until observe() has been called, those callbacks do nothing. silentLoginWith
 * is a separate path: it runs an email login that fetches tokens through garlaVelOAuthRequest,
 * then feeds the result into the session update.
 */
package mobi.garlavel.social.auth.login

import android.content.Context
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginError
import co.`milavia`.auth.entities.LoginResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest
import mobi.garlavel.social.auth.login.email.EmailLoginInteractor
import mobi.garlavel.social.auth.login.email.IEmailLoginInteractor
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor
import javax.inject.Inject

@ActivityScope
class GarlaVelLoginController @Inject constructor(
    private val socialLoginSessionUpdateInteractor: SocialLoginSessionUpdateInteractor,
    context: Context,
    garlaVelOAuthRequest: GarlaVelOAuthRequest
) {
    /**
     * Only the latest subject is kept, so a subscriber from an earlier observe() call receives no
     * further events.
     */
    private var loginResultSubject: PublishSubject<LoginResult>? = null
    private val emailLoginInteractor: IEmailLoginInteractor =
        EmailLoginInteractor(context, garlaVelOAuthRequest::getTokenRx)

    /**
     * A PublishSubject does not replay, so a result pushed before subscription is lost to the
     * caller.
     */
    fun observe(): Observable<LoginResult> {
        return PublishSubject.create<LoginResult>().also {
            loginResultSubject = it
        }
    }

    /**
     * Emits the result and then completes, so a subscriber gets exactly one value.
     */
    fun onLoginSuccess(loginResult: LoginResult) {
        with(loginResultSubject) {
            this?.onNext(loginResult)
            this?.onComplete()
        }
    }

    fun onLoginError(loginError: LoginError) {
        with(loginResultSubject) {
            this?.onError(loginError)
        }
    }

    /**
     * Does not touch loginResultSubject. The session update starts only after performLogin emits,
     * and an error from either step ends the returned stream.
     */
    fun silentLoginWith(authInfo: AuthInfo): Observable<LoginResult> {
        return emailLoginInteractor.performLogin(authInfo).flatMap { loginResult ->
            updateSessionAfterLogin(authInfo, loginResult)
        }
    }

    private fun updateSessionAfterLogin(authInfo: AuthInfo, loginResult: LoginResult) =
        socialLoginSessionUpdateInteractor.updateSession(authInfo.authSystem, loginResult)
}
