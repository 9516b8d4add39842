/*
 * Supplies default factories for social sign-up interactors, one method per network, each taking a
 * token provider, an authenticator, a remote value validator and a registerRequest function from
 * AuthSystem and RegisterCredentials to an Observable. The Apple, Facebook and Google defaults
 * pass their arguments straight into the matching concrete interactor. The Twitter, Odnoklassniki
 * and VK defaults ignore their arguments, call SoftAssert.fail with a message naming
 * Project.current and return a ProjectInvalidRegisterInteractor. An implementer supports one of
 * those networks by overriding its method.
 */
package mobi.garlavel.config

import co.`milavia`.auth.register.AppleRegisterInteractor
import co.`milavia`.auth.register.FacebookRegisterInteractor
import co.`milavia`.auth.register.GoogleRegisterInteractor
import co.`milavia`.auth.register.ISocialRegisterInteractor
import co.`milavia`.auth.register.RegisterCredentials
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.validation.RemoteSocialValueValidator
import co.`milavia`.bricks.SoftAssert
import io.reactivex.Observable
import mobi.garlavel.config.exception.ProjectInvalidRegisterInteractor
import mobi.garlavel.social.auth.utils.GoogleLoginCredentialsProvider

interface ProjectRegisterInteractors {

    /**
     * Argument order matters: the constructor gets the token provider, authenticator, validator
     * and registerRequest in the same order as this method's parameters.
     */
    fun appleRegisterInteractor(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>
    ): ISocialRegisterInteractor =
        AppleRegisterInteractor(
            socialTokenProvider,
            socialAuthenticator,
            remoteSocialValueValidator,
            registerRequest
        )

    fun facebookRegisterInteractor(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>
    ): ISocialRegisterInteractor =
        FacebookRegisterInteractor(
            socialTokenProvider,
            socialAuthenticator,
            remoteSocialValueValidator,
            registerRequest
        )

    /**
     * Unlike the Apple and Facebook factories, the Google interactor takes a fifth dependency, the
     * login credentials provider, which goes third, between the authenticator and the validator.
     */
    fun googleRegisterInteractor(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        loginCredentialsProvider: GoogleLoginCredentialsProvider,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>
    ): ISocialRegisterInteractor =
        GoogleRegisterInteractor(
            socialTokenProvider,
            socialAuthenticator,
            loginCredentialsProvider,
            remoteSocialValueValidator,
            registerRequest
        )

    /**
     * Default for a network that has no interactor in this project; the four parameters stay in
     * the signature so that overrides can use them.
     */
    fun twitterRegisterInteractor(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>
    ): ISocialRegisterInteractor {
        // Putting Project.current in the message shows which project lacks this network.
        SoftAssert.fail("There is no authenticator for the project: ${Project.current}")
        return ProjectInvalidRegisterInteractor()
    }

    fun odnoklassnikiRegisterInteractor(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>
    ): ISocialRegisterInteractor {
        SoftAssert.fail("There is no authenticator for the project: ${Project.current}")
        return ProjectInvalidRegisterInteractor()
    }

    fun vkRegisterInteractor(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>
    ): ISocialRegisterInteractor {
        SoftAssert.fail("There is no authenticator for the project: ${Project.current}")
        return ProjectInvalidRegisterInteractor()
    }
}
