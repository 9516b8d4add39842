/*
 * Runs social registration: performRegister first gets a token from the network through
 * SocialTokenProvider, builds RegisterCredentials from it and the typed AuthInfo, then calls
 * registerRequest on the io scheduler. The nick and email checks are separate calls that go to
 * RemoteSocialValueValidator, also on io. Subclasses fix the AuthSystem and may adjust
 * createCredentials.
 */
package co.`milavia`.auth.register

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.validation.FieldAvailability
import co.`milavia`.auth.validation.RemoteSocialValueValidator
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Registers through a social network: signs in with the network, then sends the typed nick and
 * email with the network's uid and token to [registerRequest].
 */
abstract class SocialRegisterInteractor(
    private val authSystem: AuthSystem,
    private val socialTokenProvider: SocialTokenProvider,
    private val socialAuthenticator: SocialAuthenticator,
    private val remoteSocialValueValidator: RemoteSocialValueValidator,
    private val registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>
) : ISocialRegisterInteractor {

    /**
     * A taken email, or a null answer, fails with FieldNotAvailableException.
     */
    override fun checkEmail(request: (String) -> Observable<out FieldAvailability?>, email: String): Observable<Any> =
        remoteSocialValueValidator.isSocialValueValid(request, email).subscribeOn(Schedulers.io())

    override fun checkNick(request: (String) -> Observable<out FieldAvailability?>, nick: String): Observable<Any> =
        remoteSocialValueValidator.isSocialValueValid(request, nick).subscribeOn(Schedulers.io())

    /**
     * A failed or cancelled sign-in, or no live activity, ends the stream before any request is
     * sent. The server's reply is dropped and the same authInfo is emitted instead.
     */
    override fun performRegister(authInfo: AuthInfo, isMailingAccepted: Boolean): Observable<AuthInfo> =
        socialTokenProvider.requestToken(socialAuthenticator)
            .concatMap { token ->
                registerRequest(authSystem, createCredentials(authInfo, token, isMailingAccepted))
                    .subscribeOn(Schedulers.io())
            }
            .map { authInfo }

    /**
     * Password stays null here, so the network's uid, token and secret are what the register
     * request sends with the nick and email.
     */
    protected open fun createCredentials(authInfo: AuthInfo, token: SocialToken, isMailingAccepted: Boolean) =
        RegisterCredentials(
            nick = authInfo.nick,
            email = authInfo.email,
            uid = token.uid,
            token = token.token,
            secret = token.secret,
            isMailingAccepted = isMailingAccepted
        )
}
