/*
 * Dagger module that wires social-network registration for the one AuthSystem passed to its
 * constructor. The interactor provider reads the factories from the current config and calls the
 * one matching that system. It hands that factory the token provider, that network's
 * authenticator, the remote value validator and a reference to the users register request. Dagger
 * then feeds the resulting ISocialRegisterInteractor into the presenter provider, so the presenter
 * always works with the interactor for the module's system.
 */
package mobi.garlavel.social.auth.injection.social

import co.`milavia`.auth.register.ISocialRegisterInteractor
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.validation.RemoteSocialValueValidator
import dagger.Lazy
import dagger.Module
import dagger.Provides
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.home.SocialAuthErrorManager
import mobi.garlavel.social.auth.injection.AppleAuthenticator
import mobi.garlavel.social.auth.injection.FacebookAuthenticator
import mobi.garlavel.social.auth.injection.GoogleAuthenticator
import mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator
import mobi.garlavel.social.auth.injection.TwitterAuthenticator
import mobi.garlavel.social.auth.injection.VkAuthenticator
import mobi.garlavel.social.auth.register.GarlaVelRegisterController
import mobi.garlavel.social.auth.register.ab.SocialRegCriterion
import mobi.garlavel.social.auth.register.social.ISocialRegisterPresenter
import mobi.garlavel.social.auth.register.social.SocialRegisterPresenter
import mobi.garlavel.social.auth.utils.GoogleLoginCredentialsProvider

/**
 * The auth system is fixed per module instance, so each network's registration screen needs its
 * own module built with that system.
 */
@Module
class SocialRegisterModule(private val authSystem: AuthSystem) {

    /**
     * Six authenticators arrive as Dagger Lazy wrappers, and only the branch that runs calls
     * get(). The other networks' authenticators are therefore never created when a single system
     * is registered.
     */
    @Provides
    fun provideSocialRegisterInteractor(
        socialTokenProvider: SocialTokenProvider,
        @GoogleAuthenticator googleAuthenticatorLazy: Lazy<SocialAuthenticator>,
        @FacebookAuthenticator facebookAuthenticatorLazy: Lazy<SocialAuthenticator>,
        @TwitterAuthenticator twitterAuthenticatorLazy: Lazy<SocialAuthenticator>,
        @AppleAuthenticator appleAuthenticatorLazy: Lazy<SocialAuthenticator>,
        @OdnoklassnikiAuthenticator odnoklassnikiAuthenticatorLazy: Lazy<SocialAuthenticator>,
        @VkAuthenticator vkAuthenticatorLazy: Lazy<SocialAuthenticator>,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        googleLoginCredentialsProviderLazy: Lazy<GoogleLoginCredentialsProvider>
    ): ISocialRegisterInteractor {
        // Config is read each time this provider runs, so the factories come from whatever config
        // is current at injection time, not when the module was built.
        val registerInteractors = ConfigProvider.getCurrentConfig().auth.registerInteractors

        // The same register request reference goes to every network's interactor; only the token
        // source and authenticator differ between branches.
        val registerReference = GarlaVelRestRequestRx.Users::register

        return when (authSystem) {
            // Only Google also needs the login credentials provider, and its Lazy is resolved here
            // alone, so other systems never create it.
            AuthSystem.GOOGLE -> registerInteractors.googleRegisterInteractor(
                socialTokenProvider,
                googleAuthenticatorLazy.get(),
                googleLoginCredentialsProviderLazy.get(),
                remoteSocialValueValidator,
                registerReference
            )

            AuthSystem.FACEBOOK -> registerInteractors.facebookRegisterInteractor(
                socialTokenProvider,
                facebookAuthenticatorLazy.get(),
                remoteSocialValueValidator,
                registerReference
            )

            AuthSystem.TWITTER -> registerInteractors.twitterRegisterInteractor(
                socialTokenProvider,
                twitterAuthenticatorLazy.get(),
                remoteSocialValueValidator,
                registerReference
            )

            AuthSystem.APPLE -> registerInteractors.appleRegisterInteractor(
                socialTokenProvider,
                appleAuthenticatorLazy.get(),
                remoteSocialValueValidator,
                registerReference
            )

            AuthSystem.ODNOKLASSNIKI -> registerInteractors.odnoklassnikiRegisterInteractor(
                socialTokenProvider,
                odnoklassnikiAuthenticatorLazy.get(),
                remoteSocialValueValidator,
                registerReference
            )

            AuthSystem.VK -> registerInteractors.vkRegisterInteractor(
                socialTokenProvider,
                vkAuthenticatorLazy.get(),
                remoteSocialValueValidator,
                registerReference
            )

            else -> {
                // Any AuthSystem outside the six handled above fails while the graph is being
                // provided, before any registration request is made.
                throw IllegalArgumentException("Unsupported auth system: $authSystem")
            }
        }
    }

    /**
     * Arguments are passed by position, and the constructor takes requestErrorConsumer before
     * socialAuthErrorManager, the reverse of this method's parameter list.
     */
    @Provides
    fun provideSocialRegisterPresenter(
        socialRegisterInteractor: ISocialRegisterInteractor,
        authSessionManager: AuthSessionManager,
        registerController: GarlaVelRegisterController,
        socialAuthErrorManager: SocialAuthErrorManager,
        requestErrorConsumer: RequestErrorConsumer,
        socialRegCriterion: SocialRegCriterion
    ): ISocialRegisterPresenter = SocialRegisterPresenter(
        socialRegisterInteractor,
        authSessionManager,
        registerController,
        requestErrorConsumer,
        socialAuthErrorManager,
        socialRegCriterion
    )
}
