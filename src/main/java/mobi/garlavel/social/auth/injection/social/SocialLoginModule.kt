/*
 * Provides the three pieces of a social log-in screen. The view is the fragment itself, and the
 * interactor is a SocialLoginInteractor wired to the authenticator for authSystem. The presenter
 * combines them with the session update interactor, the login controller, the error consumer and
 * SocialAuthErrorManager. These bindings are unscoped, so each injection builds a new presenter
 * and interactor, while the activity-scoped authenticators they use are shared. AuthInjector
 * builds this module from the fragment's authSystem.
 */
package mobi.garlavel.social.auth.injection.social

import androidx.fragment.app.FragmentActivity
import co.`milavia`.auth.login.social.ISocialLoginInteractor
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import dagger.Lazy
import dagger.Module
import dagger.Provides
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest
import mobi.garlavel.social.auth.RegisterManager
import mobi.garlavel.social.auth.home.SocialAuthErrorManager
import mobi.garlavel.social.auth.injection.AppleAuthenticator
import mobi.garlavel.social.auth.injection.FacebookAuthenticator
import mobi.garlavel.social.auth.injection.GoogleAuthenticator
import mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator
import mobi.garlavel.social.auth.injection.TwitterAuthenticator
import mobi.garlavel.social.auth.injection.VkAuthenticator
import mobi.garlavel.social.auth.login.GarlaVelLoginController
import mobi.garlavel.social.auth.login.social.ISocialLoginPresenter
import mobi.garlavel.social.auth.login.social.ISocialLoginView
import mobi.garlavel.social.auth.login.social.SocialFragmentLoginView
import mobi.garlavel.social.auth.login.social.SocialLoginInteractor
import mobi.garlavel.social.auth.login.social.SocialLoginPresenter
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor
import mobi.garlavel.social.auth.utils.GoogleLoginCredentialsProvider

/**
 * Holds one log-in screen and the auth system it logs in with, so each screen builds its own module
 * instance and gets the interactor of that one system.
 */
@Module
class SocialLoginModule(private val loginView: SocialFragmentLoginView, private val authSystem: AuthSystem) {

    /**
     * The authenticators arrive as Lazy so that only the one of authSystem is ever created.
     */
    @Provides
    fun provideSocialLoginInteractor(
        activity: FragmentActivity,
        request: GarlaVelOAuthRequest,
        tokenProvider: SocialTokenProvider,
        registerManager: RegisterManager,
        @GoogleAuthenticator googleAuthenticator: Lazy<SocialAuthenticator>,
        @FacebookAuthenticator facebookAuthenticator: Lazy<SocialAuthenticator>,
        @TwitterAuthenticator twitterAuthenticator: Lazy<SocialAuthenticator>,
        @AppleAuthenticator appleAuthenticator: Lazy<SocialAuthenticator>,
        @OdnoklassnikiAuthenticator odnoklassnikiAuthenticator: Lazy<SocialAuthenticator>,
        @VkAuthenticator vkAuthenticator: Lazy<SocialAuthenticator>,
        googleLoginCredentialsProvider: Lazy<GoogleLoginCredentialsProvider>
    ): ISocialLoginInteractor = when (authSystem) {
        // Google's answer carries no secret: the app's client secret goes with it.
        AuthSystem.GOOGLE -> SocialLoginInteractor(activity, request, tokenProvider, registerManager,
            googleAuthenticator.get(), googleLoginCredentialsProvider.get())
        // Only the Google branch passes a credentials provider, and every other network uses the
        // five-argument constructor.
        AuthSystem.FACEBOOK -> SocialLoginInteractor(activity, request, tokenProvider, registerManager,
            facebookAuthenticator.get())
        // For example, with TWITTER only twitterAuthenticator.get() runs, so the Twitter
        // authenticator is created or reused and the other five providers never run.
        AuthSystem.TWITTER -> SocialLoginInteractor(activity, request, tokenProvider, registerManager,
            twitterAuthenticator.get())
        AuthSystem.APPLE -> SocialLoginInteractor(activity, request, tokenProvider, registerManager,
            appleAuthenticator.get())
        // The OkAuthConfig dependency is created only on this path, because it belongs to the
        // Odnoklassniki provider.
        AuthSystem.ODNOKLASSNIKI -> SocialLoginInteractor(activity, request, tokenProvider, registerManager,
            odnoklassnikiAuthenticator.get())
        // Any auth system not listed here reaches the else branch and throws while the interactor
        // is being provided. That happens during the screen's injection, before any log-in starts.
        AuthSystem.VK -> SocialLoginInteractor(activity, request, tokenProvider, registerManager,
            vkAuthenticator.get())
        // E-mail and phone log in on their own screen, never through this one.
        else -> throw IllegalArgumentException("Unsupported auth system: $authSystem")
    }

    /**
     * authSystem and loginView.resources come from the module rather than the graph. The resources
     * are read while the presenter is built during injection, so the fragment must already be
     * attached to a context by then.
     */
    @Provides
    fun provideSocialLoginPresenter(
        view: ISocialLoginView,
        interactor: ISocialLoginInteractor,
        sessionUpdateInteractor: SocialLoginSessionUpdateInteractor,
        loginController: GarlaVelLoginController,
        requestErrorConsumer: RequestErrorConsumer,
        authErrorManager: SocialAuthErrorManager,
        analytic: InnerAnalytic,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): ISocialLoginPresenter = SocialLoginPresenter(
        view,
        interactor,
        sessionUpdateInteractor,
        loginController,
        requestErrorConsumer,
        authErrorManager,
        authSystem,
        loginView.resources
    )

    /**
     * Binds the fragment as ISocialLoginView, which the presenter provider requests, so the
     * presenter holds a reference to this screen's fragment.
     */
    @Provides
    fun provideSocialLoginView(): ISocialLoginView = loginView
}
