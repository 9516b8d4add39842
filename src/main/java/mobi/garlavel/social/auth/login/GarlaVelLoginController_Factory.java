/*
 * Builds GarlaVelLoginController objects for dependency injection from three providers: a session
 * update interactor, an Android Context and an OAuth request. The providers are stored at
 * construction and read only when get() runs, so each controller gets whatever each provider hands
 * out at that moment.
 */
package mobi.garlavel.social.auth.login;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest;
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor;

/**
 * The scope named here is recorded as metadata only; get() below still makes a new controller on
 * each call.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class GarlaVelLoginController_Factory implements Factory<GarlaVelLoginController> {
    private final Provider<SocialLoginSessionUpdateInteractor> interactorProvider;

    private final Provider<Context> contextProvider;

    private final Provider<GarlaVelOAuthRequest> requestProvider;

    public GarlaVelLoginController_Factory(
            Provider<SocialLoginSessionUpdateInteractor> interactorProvider,
            Provider<Context> contextProvider,
            Provider<GarlaVelOAuthRequest> requestProvider) {
        this.interactorProvider = interactorProvider;
        this.contextProvider = contextProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public GarlaVelLoginController get() {
        // Providers are read in the order interactor, context, request, which matches the argument
        // order that newInstance and the controller constructor expect.
        return newInstance(interactorProvider.get(), contextProvider.get(), requestProvider.get());
    }

    public static GarlaVelLoginController_Factory create(
            Provider<SocialLoginSessionUpdateInteractor> interactorProvider,
            Provider<Context> contextProvider, Provider<GarlaVelOAuthRequest> requestProvider) {
        return new GarlaVelLoginController_Factory(interactorProvider, contextProvider, requestProvider);
    }

    public static GarlaVelLoginController newInstance(
            SocialLoginSessionUpdateInteractor interactor, Context context,
            GarlaVelOAuthRequest request) {
        return new GarlaVelLoginController(interactor, context, request);
    }
}
