/*
 * Registers through Google with the shared social flow, but fills a missing secret from the app's
 * login credentials before the register request is sent.
 */
package co.`milavia`.auth.register

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.login.ILoginCredentialsProvider
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.validation.RemoteSocialValueValidator
import io.reactivex.Observable

/** Google's sign-in answer has no secret of its own: the app's client secret goes with it. */
class GoogleRegisterInteractor(
    socialTokenProvider: SocialTokenProvider,
    socialAuthenticator: SocialAuthenticator,
    private val loginCredentialsProvider: ILoginCredentialsProvider,
    remoteSocialValueValidator: RemoteSocialValueValidator,
    registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>
) : SocialRegisterInteractor(
    AuthSystem.GOOGLE,
    socialTokenProvider,
    socialAuthenticator,
    remoteSocialValueValidator,
    registerRequest
) {

    /**
     * Runs after the base class has mapped the token, so it changes only what registerRequest
     * receives, not the sign-in.
     */
    override fun createCredentials(authInfo: AuthInfo, token: SocialToken, isMailingAccepted: Boolean) =
        super.createCredentials(authInfo, token, isMailingAccepted).let {
            // A secret the token already carries wins; for SocialToken(uid, token) with no secret,
            // the provider's credentials.secret is copied in, and that may itself be null.
            if (it.secret == null) it.copy(secret = loginCredentialsProvider.credentials.secret) else it
        }
}
