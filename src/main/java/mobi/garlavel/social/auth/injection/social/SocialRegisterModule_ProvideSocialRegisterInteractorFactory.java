/*
 * Bridges SocialRegisterModule.provideSocialRegisterInteractor to Dagger's Factory interface, so
 * the graph can build an ISocialRegisterInteractor. get() resolves the token provider and the
 * remote validator at once. It hands the six platform authenticators and the Google credentials
 * provider over as Lazy handles, so those are built only if the interactor uses them. The static
 * provideSocialRegisterInteractor passes everything to the module and throws on a null result, and
 * no result is cached between calls.
 */
package mobi.garlavel.social.auth.injection.social;

import co.milavia.auth.register.ISocialRegisterInteractor;
import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.auth.social.token.SocialTokenProvider;
import co.milavia.auth.validation.RemoteSocialValueValidator;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.auth.utils.GoogleLoginCredentialsProvider;

/**
 * The qualifier list covers the six authenticator bindings, which share the SocialAuthenticator
 * type. The empty scope metadata means each get() makes a new module call.
 */
@ScopeMetadata
@QualifierMetadata({"mobi.garlavel.social.auth.injection.GoogleAuthenticator", "mobi.garlavel.social.auth.injection.FacebookAuthenticator", "mobi.garlavel.social.auth.injection.TwitterAuthenticator", "mobi.garlavel.social.auth.injection.AppleAuthenticator", "mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator", "mobi.garlavel.social.auth.injection.VkAuthenticator"})
@DaggerGenerated
public final class SocialRegisterModule_ProvideSocialRegisterInteractorFactory implements Factory<ISocialRegisterInteractor> {
    private final SocialRegisterModule module;

    private final Provider<SocialTokenProvider> tokenProviderProvider;

    // All six authenticator providers have the same type, so their parameter position in the
    // constructor and create is what keeps each one matched to its platform. Swapping two of them
    // would compile silently.
    private final Provider<SocialAuthenticator> googleAuthenticatorProvider;

    private final Provider<SocialAuthenticator> facebookAuthenticatorProvider;

    private final Provider<SocialAuthenticator> twitterAuthenticatorProvider;

    private final Provider<SocialAuthenticator> appleAuthenticatorProvider;

    private final Provider<SocialAuthenticator> odnoklassnikiAuthenticatorProvider;

    private final Provider<SocialAuthenticator> vkAuthenticatorProvider;

    // Unlike the authenticators, the validator is resolved eagerly on every get().
    private final Provider<RemoteSocialValueValidator> validatorProvider;

    private final Provider<GoogleLoginCredentialsProvider> googleLoginCredentialsProviderProvider;

    // Stores the module and the nine providers without invoking them, so constructing the factory
    // has no side effects on the graph.
    public SocialRegisterModule_ProvideSocialRegisterInteractorFactory(SocialRegisterModule module,
                                                                       Provider<SocialTokenProvider> tokenProviderProvider,
                                                                       Provider<SocialAuthenticator> googleAuthenticatorProvider,
                                                                       Provider<SocialAuthenticator> facebookAuthenticatorProvider,
                                                                       Provider<SocialAuthenticator> twitterAuthenticatorProvider,
                                                                       Provider<SocialAuthenticator> appleAuthenticatorProvider,
                                                                       Provider<SocialAuthenticator> odnoklassnikiAuthenticatorProvider,
                                                                       Provider<SocialAuthenticator> vkAuthenticatorProvider,
                                                                       Provider<RemoteSocialValueValidator> validatorProvider,
                                                                       Provider<GoogleLoginCredentialsProvider> googleLoginCredentialsProviderProvider) {
        this.module = module;
        this.tokenProviderProvider = tokenProviderProvider;
        this.googleAuthenticatorProvider = googleAuthenticatorProvider;
        this.facebookAuthenticatorProvider = facebookAuthenticatorProvider;
        this.twitterAuthenticatorProvider = twitterAuthenticatorProvider;
        this.appleAuthenticatorProvider = appleAuthenticatorProvider;
        this.odnoklassnikiAuthenticatorProvider = odnoklassnikiAuthenticatorProvider;
        this.vkAuthenticatorProvider = vkAuthenticatorProvider;
        this.validatorProvider = validatorProvider;
        this.googleLoginCredentialsProviderProvider = googleLoginCredentialsProviderProvider;
    }

    @Override
    public ISocialRegisterInteractor get() {
        // Arguments are evaluated left to right: tokenProvider is fetched first, and validator
        // only after the Lazy wrappers before it are made. Each DoubleCheck.lazy call wraps its
        // provider so that the first Lazy.get() creates the value and later calls on that handle
        // return it. Every get() here makes new handles, though, so nothing is shared between
        // interactors built by separate calls.
        return provideSocialRegisterInteractor(module, tokenProviderProvider.get(), DoubleCheck.lazy(googleAuthenticatorProvider), DoubleCheck.lazy(facebookAuthenticatorProvider), DoubleCheck.lazy(twitterAuthenticatorProvider), DoubleCheck.lazy(appleAuthenticatorProvider), DoubleCheck.lazy(odnoklassnikiAuthenticatorProvider), DoubleCheck.lazy(vkAuthenticatorProvider), validatorProvider.get(), DoubleCheck.lazy(googleLoginCredentialsProviderProvider));
    }

    // Static alternative to the constructor, with the same ten parameters in the same order.
    public static SocialRegisterModule_ProvideSocialRegisterInteractorFactory create(
            SocialRegisterModule module,
            Provider<SocialTokenProvider> tokenProviderProvider,
            Provider<SocialAuthenticator> googleAuthenticatorProvider,
            Provider<SocialAuthenticator> facebookAuthenticatorProvider,
            Provider<SocialAuthenticator> twitterAuthenticatorProvider,
            Provider<SocialAuthenticator> appleAuthenticatorProvider,
            Provider<SocialAuthenticator> odnoklassnikiAuthenticatorProvider,
            Provider<SocialAuthenticator> vkAuthenticatorProvider,
            Provider<RemoteSocialValueValidator> validatorProvider,
            Provider<GoogleLoginCredentialsProvider> googleLoginCredentialsProviderProvider) {
        return new SocialRegisterModule_ProvideSocialRegisterInteractorFactory(module, tokenProviderProvider, googleAuthenticatorProvider, facebookAuthenticatorProvider, twitterAuthenticatorProvider, appleAuthenticatorProvider, odnoklassnikiAuthenticatorProvider, vkAuthenticatorProvider, validatorProvider, googleLoginCredentialsProviderProvider);
    }

    // Lets a caller that already holds resolved values and Lazy handles build the interactor
    // without a factory. The validator sits between the authenticators and the Google credentials
    // provider, matching the module method's parameter order.
    public static ISocialRegisterInteractor provideSocialRegisterInteractor(
            SocialRegisterModule instance,
            SocialTokenProvider tokenProvider,
            Lazy<SocialAuthenticator> googleAuthenticator,
            Lazy<SocialAuthenticator> facebookAuthenticator,
            Lazy<SocialAuthenticator> twitterAuthenticator,
            Lazy<SocialAuthenticator> appleAuthenticator,
            Lazy<SocialAuthenticator> odnoklassnikiAuthenticator,
            Lazy<SocialAuthenticator> vkAuthenticator,
            RemoteSocialValueValidator validator,
            Lazy<GoogleLoginCredentialsProvider> googleLoginCredentialsProvider) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // the factory never hands a null interactor to the graph.
        return Preconditions.checkNotNullFromProvides(instance.provideSocialRegisterInteractor(tokenProvider, googleAuthenticator, facebookAuthenticator, twitterAuthenticator, appleAuthenticator, odnoklassnikiAuthenticator, vkAuthenticator, validator, googleLoginCredentialsProvider));
    }
}
