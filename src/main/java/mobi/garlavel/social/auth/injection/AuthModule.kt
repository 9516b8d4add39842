/*
 * Each network's authenticator is bound once per activity under its own qualifier, so every log-in
 * and sign-up screen in that activity shares it. The reason provider decides once, when it is
 * built, where the reason comes from, and then reads it again on every request.
 */
package mobi.garlavel.social.auth.injection

import android.app.Activity
import android.content.Context
import app.keys.OkAuthConfig
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.rx.RxActivityResultManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Named
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.cache.CurrentMenuItemProvider
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.social.auth.anlytics.AuthReasonUtils
import mobi.garlavel.social.auth.anlytics.impl.ReasonFromActivity
import mobi.garlavel.social.auth.login.social.SocialSignInAuthenticator
import mobi.garlavel.social.auth.utils.GoogleLoginCredentialsProvider
import mobi.garlavel.util.google.PlayServicesAvailabilityController

/**
 * The activity's sign-in pieces: one authenticator per social network, each signing in through that
 * network's sign-in SDK, and the reason the auth screens were opened for.
 */
@Module
class AuthModule {

    /**
     * With ActivityScope there is one Google authenticator per activity. The GoogleAuthenticator
     * qualifier keeps it apart from the five other SocialAuthenticator bindings in this module.
     */
    @Provides
    @ActivityScope
    @GoogleAuthenticator
    fun provideGoogleAuthenticator(
        rxActivityResultManager: RxActivityResultManager,
        oAuthRequest: GarlaVelOAuthRequest,
        loginCredentialsProvider: GoogleLoginCredentialsProvider,
        playServicesAvailabilityController: PlayServicesAvailabilityController,
        featuresHelper: GarlaVelAppFeaturesHelper
    ): SocialAuthenticator = SocialSignInAuthenticator(AuthSystem.GOOGLE)

    /**
     * The FacebookAuthenticator qualifier selects this binding, and the onboarding Facebook step
     * logs in through it as well.
     */
    @Provides
    @ActivityScope
    @FacebookAuthenticator
    fun provideFacebookAuthenticator(
        rxActivityResultManager: RxActivityResultManager,
        featuresHelper: GarlaVelAppFeaturesHelper,
        context: Context
    ): SocialAuthenticator = SocialSignInAuthenticator(AuthSystem.FACEBOOK)

    /**
     * The Initializer parameter is chosen by its Named key, so it must match a binding named
     * twitter_initializer.
     */
    @Provides
    @ActivityScope
    @TwitterAuthenticator
    fun provideTwitterAuthenticator(
        rxActivityResultManager: RxActivityResultManager,
        @Named("twitter_initializer") initializer: Initializer
    ): SocialAuthenticator = SocialSignInAuthenticator(AuthSystem.TWITTER)

    @Provides
    @ActivityScope
    @AppleAuthenticator
    fun provideAppleAuthenticator(): SocialAuthenticator = SocialSignInAuthenticator(AuthSystem.APPLE)

    /**
     * Dagger matches providers by return type and qualifier, not by method name, so the method's
     * spelling has no effect on the binding.
     */
    @Provides
    @ActivityScope
    @OdnoklassnikiAuthenticator
    fun provideOdnoklassnikiAuthnticator(
        context: Context,
        rxActivityResultManager: RxActivityResultManager,
        odnoklassnikiApi: OkAuthConfig
    ): SocialAuthenticator = SocialSignInAuthenticator(AuthSystem.ODNOKLASSNIKI)

    /**
     * Like the other five authenticators, this one is created only when a screen calls get() on
     * its Lazy.
     */
    @Provides
    @ActivityScope
    @VkAuthenticator
    fun provideVkAuthenticator(rxActivityResultManager: RxActivityResultManager): SocialAuthenticator =
        SocialSignInAuthenticator(AuthSystem.VK)

    /**
     * The auth activity was opened for the reason in its intent; the auth screens shown inside the
     * menu are there for the menu item they stand in for.
     */
    @Provides
    @ActivityScope
    fun provideAuthReasonProvider(
        activity: Activity,
        currentMenuItemProvider: Lazy<CurrentMenuItemProvider>
    ): AuthReasonProvider {
        // The branch is chosen once per activity graph. Outside AuthActivity, the Lazy postpones
        // creating CurrentMenuItemProvider until the first reason is requested, and inside
        // AuthActivity it is never created at all.
        val reason: () -> String = if (activity is AuthActivity) {
            // ReasonFromActivity is used as a () -> String here, so it runs on every getAuthReason
            // call.
            ReasonFromActivity(activity)
        } else {
            { AuthReasonUtils.getReasonForMenuItem(currentMenuItemProvider.get().currentMenuItem) }
        }
        // The wrapper calls reason() on every request instead of storing a string. In the menu
        // case the reason therefore follows whichever menu item is current when the analytics
        // event is sent.
        return AuthReasonProvider { reason() }
    }
}
