/*
 * Adapts one provider method of SocialLoginModule to Dagger's Factory contract, so the graph can
 * build an ISocialLoginInteractor on demand. The constructor or create stores the module and one
 * Provider for each dependency. Each get() resolves the four plain dependencies at once and wraps
 * the six authenticators and the Google credentials provider in fresh Lazy handles. It then passes
 * everything to the static provideSocialLoginInteractor, which delegates to the module and rejects
 * a null result. Nothing is cached here, so every get() returns whatever a new module call
 * produces.
 */
package mobi.garlavel.social.auth.injection.social;

import androidx.fragment.app.FragmentActivity;

import co.milavia.auth.login.social.ISocialLoginInteractor;
import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.auth.social.token.SocialTokenProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest;
import mobi.garlavel.social.auth.RegisterManager;
import mobi.garlavel.social.auth.utils.GoogleLoginCredentialsProvider;

/**
 * Empty scope metadata marks the binding as unscoped. The qualifier list names the six annotations
 * that tell the six SocialAuthenticator bindings apart, because they share one type and cannot be
 * matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata({"mobi.garlavel.social.auth.injection.GoogleAuthenticator", "mobi.garlavel.social.auth.injection.FacebookAuthenticator", "mobi.garlavel.social.auth.injection.TwitterAuthenticator", "mobi.garlavel.social.auth.injection.AppleAuthenticator", "mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator", "mobi.garlavel.social.auth.injection.VkAuthenticator"})
@DaggerGenerated
public final class SocialLoginModule_ProvideSocialLoginInteractorFactory implements Factory<ISocialLoginInteractor> {
    // Module instance whose provideSocialLoginInteractor method does the real construction; every
    // call of get() goes through this same instance.
    private final SocialLoginModule module;

    private final Provider<FragmentActivity> activityProvider;

    private final Provider<GarlaVelOAuthRequest> requestProvider;

    private final Provider<SocialTokenProvider> tokenProviderProvider;

    private final Provider<RegisterManager> registerManagerProvider;

    // The six authenticator providers all have type SocialAuthenticator, so only their position in
    // the constructor and create parameter lists ties each one to its platform. Swapping two of
    // these arguments still compiles but hands the module the wrong authenticator.
    private final Provider<SocialAuthenticator> googleAuthenticatorProvider;

    private final Provider<SocialAuthenticator> facebookAuthenticatorProvider;

    private final Provider<SocialAuthenticator> twitterAuthenticatorProvider;

    private final Provider<SocialAuthenticator> appleAuthenticatorProvider;

    private final Provider<SocialAuthenticator> odnoklassnikiAuthenticatorProvider;

    private final Provider<SocialAuthenticator> vkAuthenticatorProvider;

    private final Provider<GoogleLoginCredentialsProvider> googleLoginCredentialsProviderProvider;

    // Stores the providers without calling any of them, so building the factory triggers no
    // construction. None of the arguments is checked for null, so a null provider fails only when
    // get() dereferences it.
    public SocialLoginModule_ProvideSocialLoginInteractorFactory(SocialLoginModule module,
                                                                 Provider<FragmentActivity> activityProvider,
                                                                 Provider<GarlaVelOAuthRequest> requestProvider,
                                                                 Provider<SocialTokenProvider> tokenProviderProvider,
                                                                 Provider<RegisterManager> registerManagerProvider,
                                                                 Provider<SocialAuthenticator> googleAuthenticatorProvider,
                                                                 Provider<SocialAuthenticator> facebookAuthenticatorProvider,
                                                                 Provider<SocialAuthenticator> twitterAuthenticatorProvider,
                                                                 Provider<SocialAuthenticator> appleAuthenticatorProvider,
                                                                 Provider<SocialAuthenticator> odnoklassnikiAuthenticatorProvider,
                                                                 Provider<SocialAuthenticator> vkAuthenticatorProvider,
                                                                 Provider<GoogleLoginCredentialsProvider> googleLoginCredentialsProviderProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.requestProvider = requestProvider;
        this.tokenProviderProvider = tokenProviderProvider;
        this.registerManagerProvider = registerManagerProvider;
        this.googleAuthenticatorProvider = googleAuthenticatorProvider;
        this.facebookAuthenticatorProvider = facebookAuthenticatorProvider;
        this.twitterAuthenticatorProvider = twitterAuthenticatorProvider;
        this.appleAuthenticatorProvider = appleAuthenticatorProvider;
        this.odnoklassnikiAuthenticatorProvider = odnoklassnikiAuthenticatorProvider;
        this.vkAuthenticatorProvider = vkAuthenticatorProvider;
        this.googleLoginCredentialsProviderProvider = googleLoginCredentialsProviderProvider;
    }

    @Override
    public ISocialLoginInteractor get() {
        // Arguments are evaluated left to right, so the activity, request, token provider and
        // register manager are obtained in that order before the module is called.
        // DoubleCheck.lazy defers each authenticator until the interactor first calls get() on its
        // Lazy, and that handle then reuses the result. New Lazy wrappers are made on every call,
        // so interactors built by two separate get() calls never share a lazily created value
        // through them.
        return provideSocialLoginInteractor(module, activityProvider.get(), requestProvider.get(), tokenProviderProvider.get(), registerManagerProvider.get(), DoubleCheck.lazy(googleAuthenticatorProvider), DoubleCheck.lazy(facebookAuthenticatorProvider), DoubleCheck.lazy(twitterAuthenticatorProvider), DoubleCheck.lazy(appleAuthenticatorProvider), DoubleCheck.lazy(odnoklassnikiAuthenticatorProvider), DoubleCheck.lazy(vkAuthenticatorProvider), DoubleCheck.lazy(googleLoginCredentialsProviderProvider));
    }

    // Static equivalent of the constructor; it takes the same twelve arguments in the same order.
    public static SocialLoginModule_ProvideSocialLoginInteractorFactory create(
            SocialLoginModule module,
            Provider<FragmentActivity> activityProvider,
            Provider<GarlaVelOAuthRequest> requestProvider,
            Provider<SocialTokenProvider> tokenProviderProvider,
            Provider<RegisterManager> registerManagerProvider,
            Provider<SocialAuthenticator> googleAuthenticatorProvider,
            Provider<SocialAuthenticator> facebookAuthenticatorProvider,
            Provider<SocialAuthenticator> twitterAuthenticatorProvider,
            Provider<SocialAuthenticator> appleAuthenticatorProvider,
            Provider<SocialAuthenticator> odnoklassnikiAuthenticatorProvider,
            Provider<SocialAuthenticator> vkAuthenticatorProvider,
            Provider<GoogleLoginCredentialsProvider> googleLoginCredentialsProviderProvider) {
        return new SocialLoginModule_ProvideSocialLoginInteractorFactory(module, activityProvider, requestProvider, tokenProviderProvider, registerManagerProvider, googleAuthenticatorProvider, facebookAuthenticatorProvider, twitterAuthenticatorProvider, appleAuthenticatorProvider, odnoklassnikiAuthenticatorProvider, vkAuthenticatorProvider, googleLoginCredentialsProviderProvider);
    }

    // Takes already resolved values and Lazy handles instead of Providers, so a caller that holds
    // the dependencies can build the interactor without a factory instance.
    public static ISocialLoginInteractor provideSocialLoginInteractor(
            SocialLoginModule instance,
            FragmentActivity activity,
            GarlaVelOAuthRequest request,
            SocialTokenProvider tokenProvider,
            RegisterManager registerManager,
            Lazy<SocialAuthenticator> googleAuthenticator,
            Lazy<SocialAuthenticator> facebookAuthenticator,
            Lazy<SocialAuthenticator> twitterAuthenticator,
            Lazy<SocialAuthenticator> appleAuthenticator,
            Lazy<SocialAuthenticator> odnoklassnikiAuthenticator,
            Lazy<SocialAuthenticator> vkAuthenticator,
            Lazy<GoogleLoginCredentialsProvider> googleLoginCredentialsProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null interactor never reaches the graph.
        return Preconditions.checkNotNullFromProvides(instance.provideSocialLoginInteractor(activity, request, tokenProvider, registerManager, googleAuthenticator, facebookAuthenticator, twitterAuthenticator, appleAuthenticator, odnoklassnikiAuthenticator, vkAuthenticator, googleLoginCredentialsProvider));
    }
}
