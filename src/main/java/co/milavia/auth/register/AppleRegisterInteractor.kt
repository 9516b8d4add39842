/*
 * Binds the shared social registration flow to AuthSystem.APPLE; the sign-in, the nick and email
 * checks and the register request all come from SocialRegisterInteractor.
 */
package co.`milavia`.auth.register

import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.validation.RemoteSocialValueValidator
import io.reactivex.Observable

/**
 * Each constructor argument is passed through unchanged, and nothing is overridden.
 */
class AppleRegisterInteractor(
    socialTokenProvider: SocialTokenProvider,
    socialAuthenticator: SocialAuthenticator,
    remoteSocialValueValidator: RemoteSocialValueValidator,
    registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>
) : SocialRegisterInteractor(
    AuthSystem.APPLE,
    socialTokenProvider,
    socialAuthenticator,
    remoteSocialValueValidator,
    registerRequest
)
