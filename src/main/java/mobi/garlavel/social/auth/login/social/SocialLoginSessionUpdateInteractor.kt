package mobi.garlavel.social.auth.login.social

import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.type.AuthSystem
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Starts the app's session from a finished log-in (e-mail or social): the backend's token is stored
 * first, so that the account request that follows is made with it, and the session then starts with
 * the account it returns. A result that still needs a sign-up starts nothing and passes through.
 */
class SocialLoginSessionUpdateInteractor @Inject constructor(
    private val authSessionManager: AuthSessionManager
) {

    fun updateSession(authSystem: AuthSystem, loginResult: LoginResult): Observable<LoginResult> {
        if (loginResult.needRegister) return Observable.just(loginResult)
        val token = loginResult.token.accessToken
        // expires_in is a lifetime in seconds; the session keeps the moment it runs out.
        val expirationDate = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(loginResult.token.expiresIn)
        return Observable.fromCallable { authSessionManager.authSession.setAuthInfo(token, expirationDate) }
            .flatMap { GarlaVelRestRequestRx.Account.get() }
            .map { response ->
                authSessionManager.authSession.startSession(token, expirationDate, authSystem.regType, response.data)
                loginResult
            }
    }
}
