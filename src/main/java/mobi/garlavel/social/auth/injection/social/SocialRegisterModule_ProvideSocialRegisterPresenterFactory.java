/*
 * Turns SocialRegisterModule.provideSocialRegisterPresenter into a Dagger Factory for
 * ISocialRegisterPresenter. Each get() takes the interactor, session manager, register controller,
 * error manager, request error consumer and registration criterion from their Providers. It then
 * calls the static provideSocialRegisterPresenter, which delegates to the module and throws if the
 * module returns null. The binding is unscoped, so every get() repeats the whole resolution and
 * the module call.
 */
package mobi.garlavel.social.auth.injection.social;

import co.milavia.auth.register.ISocialRegisterInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.auth.home.SocialAuthErrorManager;
import mobi.garlavel.social.auth.register.GarlaVelRegisterController;
import mobi.garlavel.social.auth.register.ab.SocialRegCriterion;
import mobi.garlavel.social.auth.register.social.ISocialRegisterPresenter;

/**
 * No scope and no qualifiers: each dependency is found by its type alone, and each request builds
 * a new presenter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialRegisterModule_ProvideSocialRegisterPresenterFactory implements Factory<ISocialRegisterPresenter> {
    private final SocialRegisterModule module;

    /**
     * Resolved on every get(), so each presenter receives whatever this provider returns for that
     * request.
     */
    private final Provider<ISocialRegisterInteractor> interactorProvider;

    private final Provider<AuthSessionManager> authSessionManagerProvider;

    private final Provider<GarlaVelRegisterController> registerControllerProvider;

    private final Provider<SocialAuthErrorManager> authErrorManagerProvider;

    private final Provider<RequestErrorConsumer> requestErrorConsumerProvider;

    private final Provider<SocialRegCriterion> regCriterionProvider;

    /**
     * Only stores the module and the six providers; none of them is invoked or null-checked until
     * get() runs.
     */
    public SocialRegisterModule_ProvideSocialRegisterPresenterFactory(SocialRegisterModule module,
                                                                      Provider<ISocialRegisterInteractor> interactorProvider,
                                                                      Provider<AuthSessionManager> authSessionManagerProvider,
                                                                      Provider<GarlaVelRegisterController> registerControllerProvider,
                                                                      Provider<SocialAuthErrorManager> authErrorManagerProvider,
                                                                      Provider<RequestErrorConsumer> requestErrorConsumerProvider,
                                                                      Provider<SocialRegCriterion> regCriterionProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.authSessionManagerProvider = authSessionManagerProvider;
        this.registerControllerProvider = registerControllerProvider;
        this.authErrorManagerProvider = authErrorManagerProvider;
        this.requestErrorConsumerProvider = requestErrorConsumerProvider;
        this.regCriterionProvider = regCriterionProvider;
    }

    @Override
    public ISocialRegisterPresenter get() {
        // All six dependencies are resolved eagerly, in argument order, before the module is
        // called. None is wrapped in Lazy, so building a presenter always fetches its interactor
        // and regCriterion too.
        return provideSocialRegisterPresenter(module, interactorProvider.get(), authSessionManagerProvider.get(), registerControllerProvider.get(), authErrorManagerProvider.get(), requestErrorConsumerProvider.get(), regCriterionProvider.get());
    }

    /**
     * Static counterpart of the constructor; the argument order must match it.
     */
    public static SocialRegisterModule_ProvideSocialRegisterPresenterFactory create(
            SocialRegisterModule module,
            Provider<ISocialRegisterInteractor> interactorProvider,
            Provider<AuthSessionManager> authSessionManagerProvider,
            Provider<GarlaVelRegisterController> registerControllerProvider,
            Provider<SocialAuthErrorManager> authErrorManagerProvider,
            Provider<RequestErrorConsumer> requestErrorConsumerProvider,
            Provider<SocialRegCriterion> regCriterionProvider) {
        return new SocialRegisterModule_ProvideSocialRegisterPresenterFactory(module, interactorProvider, authSessionManagerProvider, registerControllerProvider, authErrorManagerProvider, requestErrorConsumerProvider, regCriterionProvider);
    }

    /**
     * Builds a presenter from values the caller has already resolved, without going through the
     * Providers.
     */
    public static ISocialRegisterPresenter provideSocialRegisterPresenter(
            SocialRegisterModule instance,
            ISocialRegisterInteractor interactor,
            AuthSessionManager authSessionManager,
            GarlaVelRegisterController registerController,
            SocialAuthErrorManager authErrorManager,
            RequestErrorConsumer requestErrorConsumer,
            SocialRegCriterion regCriterion) {
        // A null presenter from the module becomes a NullPointerException here instead of being
        // passed on.
        return Preconditions.checkNotNullFromProvides(instance.provideSocialRegisterPresenter(interactor, authSessionManager, registerController, authErrorManager, requestErrorConsumer, regCriterion));
    }
}
