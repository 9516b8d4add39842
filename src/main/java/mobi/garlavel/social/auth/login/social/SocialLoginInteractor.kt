package mobi.garlavel.social.auth.login.social

import androidx.fragment.app.FragmentActivity
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.login.ILoginCredentialsProvider
import co.`milavia`.auth.login.LoginCredentials
import co.`milavia`.auth.login.social.ISocialLoginInteractor
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.social.token.SocialTokenProvider
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest
import mobi.garlavel.social.auth.RegisterManager
import mobi.garlavel.social.auth.login.util.AccessTokenUtils

/**
 * Logs in through a social network: signs in with the network from [activity], then trades the
 * network's uid and token (and secret) for the app's own token. An account the backend does not
 * know yet ("invalid_grant") comes out as a result that needs a sign-up, with the network's user
 * to prefill it. [credentialsProvider] gives the app's client secret to a network whose answer has
 * none of its own (Google).
 */
class SocialLoginInteractor(
    private val activity: FragmentActivity,
    private val request: GarlaVelOAuthRequest,
    private val tokenProvider: SocialTokenProvider,
    private val registerManager: RegisterManager,
    private val authenticator: SocialAuthenticator,
    private val credentialsProvider: ILoginCredentialsProvider? = null
) : ISocialLoginInteractor {

    override fun performLogin(authInfo: AuthInfo): Observable<LoginResult> {
        val authSystem = authInfo.authSystem
        tokenProvider.attachActivity(activity)
        return tokenProvider.requestToken(authenticator)
            .observeOn(Schedulers.io())
            .concatMap { socialToken ->
                request.getTokenRx(activity, authSystem, createCredentials(socialToken))
                    .doOnNext { AccessTokenUtils.throwIfExpired(activity, it) }
                    .map { LoginResult(authSystem, it, socialToken.user) }
                    .onErrorResumeNext(registerManager.checkForRegister(authSystem, socialToken.user))
            }
    }

    private fun createCredentials(token: SocialToken) = LoginCredentials(
        login = token.uid,
        password = token.token,
        secret = token.secret ?: credentialsProvider?.credentials?.secret
    )
}
