/*
 * Turns an AuthInfo into a LoginResult by passing its credentials to the injected loginRequest
 * function, rejecting expired tokens and wrapping the token with a new AuthUser. performLogin is
 * the only public entry point, and it subscribes the whole chain on the io scheduler.
 */
package mobi.garlavel.social.auth.login.email

import android.content.Context
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.login.LoginCredentials
import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.social.auth.login.util.AccessTokenUtils

/**
 * Login interactor that requests an access token for the entered auth info
 */
class EmailLoginInteractor(
    private val context: Context,
    private val loginRequest: (
        context: Context,
        authSystem: AuthSystem,
        credentials: LoginCredentials
    ) -> Observable<AccessToken>
) :
    IEmailLoginInteractor {

    private fun getToken(authInfo: AuthInfo): Observable<LoginResult> {
        val authSystem = authInfo.authSystem
        // For PHONE the login is authInfo.phone, which EmailLoginPresenter fills with a fake email
        // built from the phone number. Every other system uses the email.
        val credentials = LoginCredentials(
            login = if (authInfo.authSystem == AuthSystem.PHONE) authInfo.phone else authInfo.email,
            password = authInfo.password
        )

        // doOnNext runs the expiry check before map, so an expired token ends the stream with the
        // thrown error and no LoginResult is produced.
        return loginRequest(context, authSystem, credentials)
            .doOnNext { checkTokenExpiry(it) }
            .map { buildLoginResult(authInfo, it) }
    }

    private fun checkTokenExpiry(token: AccessToken) {
        AccessTokenUtils.throwIfExpired(context, token)
    }

    private fun buildLoginResult(authInfo: AuthInfo, token: AccessToken): LoginResult {
        return LoginResult(authInfo.authSystem, token, AuthUser())
    }

    override fun performLogin(authInfo: AuthInfo): Observable<LoginResult> {
        return getToken(authInfo).subscribeOn(Schedulers.io())
    }
}
