/*
 * Wraps SocialLoginModule.provideSocialLoginPresenter in a Dagger Factory, so that an
 * ISocialLoginPresenter can be built from eight other bindings. get() resolves every dependency
 * eagerly, including the view and the interactor. It passes them with the module to the static
 * provideSocialLoginPresenter, which calls the module and throws on a null result. Nothing is
 * cached, so each get() asks every Provider again and asks the module for a new presenter.
 */
package mobi.garlavel.social.auth.injection.social;

import co.milavia.auth.login.social.ISocialLoginInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.social.auth.home.SocialAuthErrorManager;
import mobi.garlavel.social.auth.login.GarlaVelLoginController;
import mobi.garlavel.social.auth.login.social.ISocialLoginPresenter;
import mobi.garlavel.social.auth.login.social.ISocialLoginView;
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and none of its dependencies
 * carries a qualifier, so each dependency is matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialLoginModule_ProvideSocialLoginPresenterFactory implements Factory<ISocialLoginPresenter> {
    private final SocialLoginModule module;

    /**
     * Dependencies are held as Providers rather than values, so nothing is resolved until get()
     * runs.
     */
    private final Provider<ISocialLoginView> viewProvider;

    private final Provider<ISocialLoginInteractor> interactorProvider;

    private final Provider<SocialLoginSessionUpdateInteractor> sessionUpdateInteractorProvider;

    private final Provider<GarlaVelLoginController> loginControllerProvider;

    private final Provider<RequestErrorConsumer> requestErrorConsumerProvider;

    private final Provider<SocialAuthErrorManager> authErrorManagerProvider;

    private final Provider<InnerAnalytic> analyticProvider;

    private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

    /**
     * Only stores the module and the eight providers; none of them is invoked here and none is
     * checked for null.
     */
    public SocialLoginModule_ProvideSocialLoginPresenterFactory(SocialLoginModule module,
                                                                Provider<ISocialLoginView> viewProvider,
                                                                Provider<ISocialLoginInteractor> interactorProvider,
                                                                Provider<SocialLoginSessionUpdateInteractor> sessionUpdateInteractorProvider,
                                                                Provider<GarlaVelLoginController> loginControllerProvider,
                                                                Provider<RequestErrorConsumer> requestErrorConsumerProvider,
                                                                Provider<SocialAuthErrorManager> authErrorManagerProvider,
                                                                Provider<InnerAnalytic> analyticProvider,
                                                                Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.sessionUpdateInteractorProvider = sessionUpdateInteractorProvider;
        this.loginControllerProvider = loginControllerProvider;
        this.requestErrorConsumerProvider = requestErrorConsumerProvider;
        this.authErrorManagerProvider = authErrorManagerProvider;
        this.analyticProvider = analyticProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    }

    @Override
    public ISocialLoginPresenter get() {
        // No dependency is wrapped in Lazy. All eight providers are called, left to right from
        // view to appFeaturesHelper, before the module method runs, so a failure in any of them
        // stops the presenter from being built.
        return provideSocialLoginPresenter(module, viewProvider.get(), interactorProvider.get(), sessionUpdateInteractorProvider.get(), loginControllerProvider.get(), requestErrorConsumerProvider.get(), authErrorManagerProvider.get(), analyticProvider.get(), appFeaturesHelperProvider.get());
    }

    /**
     * Static counterpart of the constructor; its nine parameters must keep the constructor's
     * order.
     */
    public static SocialLoginModule_ProvideSocialLoginPresenterFactory create(
            SocialLoginModule module,
            Provider<ISocialLoginView> viewProvider,
            Provider<ISocialLoginInteractor> interactorProvider,
            Provider<SocialLoginSessionUpdateInteractor> sessionUpdateInteractorProvider,
            Provider<GarlaVelLoginController> loginControllerProvider,
            Provider<RequestErrorConsumer> requestErrorConsumerProvider,
            Provider<SocialAuthErrorManager> authErrorManagerProvider,
            Provider<InnerAnalytic> analyticProvider,
            Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        return new SocialLoginModule_ProvideSocialLoginPresenterFactory(module, viewProvider, interactorProvider, sessionUpdateInteractorProvider, loginControllerProvider, requestErrorConsumerProvider, authErrorManagerProvider, analyticProvider, appFeaturesHelperProvider);
    }

    /**
     * Builds a presenter from already resolved dependencies, for callers that hold the values
     * rather than Providers.
     */
    public static ISocialLoginPresenter provideSocialLoginPresenter(
            SocialLoginModule instance,
            ISocialLoginView view,
            ISocialLoginInteractor interactor,
            SocialLoginSessionUpdateInteractor sessionUpdateInteractor,
            GarlaVelLoginController loginController,
            RequestErrorConsumer requestErrorConsumer,
            SocialAuthErrorManager authErrorManager,
            InnerAnalytic analytic,
            GarlaVelAppFeaturesHelper appFeaturesHelper) {
        // checkNotNullFromProvides turns a null presenter from the module into a
        // NullPointerException at this point, rather than a later failure wherever the presenter
        // is used.
        return Preconditions.checkNotNullFromProvides(instance.provideSocialLoginPresenter(view, interactor, sessionUpdateInteractor, loginController, requestErrorConsumer, authErrorManager, analytic, appFeaturesHelper));
    }
}
