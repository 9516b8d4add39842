/*
 * Produces the SocialAuthenticator bound under the GoogleAuthenticator qualifier. get() asks five
 * providers for an activity-result manager, an OAuth request, a login credentials provider, a Play
 * Services availability controller and a features helper. It then hands these, with the module, to
 * AuthModule.provideGoogleAuthenticator and rejects a null result. All five dependencies are
 * resolved eagerly on every call, and this class does not cache for activity scope.
 */
package mobi.garlavel.social.auth.injection;

import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest;
import mobi.garlavel.social.auth.utils.GoogleLoginCredentialsProvider;
import mobi.garlavel.util.google.PlayServicesAvailabilityController;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("mobi.garlavel.social.auth.injection.GoogleAuthenticator")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthModule_ProvideGoogleAuthenticatorFactory implements Factory<SocialAuthenticator> {
  private final AuthModule module;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<GarlaVelOAuthRequest> oAuthRequestProvider;

  // The field is named loginCredentialsProvider but holds a Provider of
  // GoogleLoginCredentialsProvider, so get() must be called on it to reach the credentials
  // provider object itself.
  private final Provider<GoogleLoginCredentialsProvider> loginCredentialsProvider;

  // Passed to the module as its playServicesAvailabilityController argument; the field name
  // differs from the parameter name, but the type is the same.
  private final Provider<PlayServicesAvailabilityController> playServicesAvailabilityProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public AuthModule_ProvideGoogleAuthenticatorFactory(AuthModule module,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<GarlaVelOAuthRequest> oAuthRequestProvider,
      Provider<GoogleLoginCredentialsProvider> loginCredentialsProvider,
      Provider<PlayServicesAvailabilityController> playServicesAvailabilityProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.module = module;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.oAuthRequestProvider = oAuthRequestProvider;
    this.loginCredentialsProvider = loginCredentialsProvider;
    this.playServicesAvailabilityProvider = playServicesAvailabilityProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public SocialAuthenticator get() {
    // The argument order here must follow the module method's signature. Since all five types
    // differ, a wrong order fails to compile.
    return provideGoogleAuthenticator(module, rxActivityResultManagerProvider.get(), oAuthRequestProvider.get(), loginCredentialsProvider.get(), playServicesAvailabilityProvider.get(), featuresHelperProvider.get());
  }

  public static AuthModule_ProvideGoogleAuthenticatorFactory create(AuthModule module,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<GarlaVelOAuthRequest> oAuthRequestProvider,
      Provider<GoogleLoginCredentialsProvider> loginCredentialsProvider,
      Provider<PlayServicesAvailabilityController> playServicesAvailabilityProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new AuthModule_ProvideGoogleAuthenticatorFactory(module, rxActivityResultManagerProvider, oAuthRequestProvider, loginCredentialsProvider, playServicesAvailabilityProvider, featuresHelperProvider);
  }

  // Usable without providers when the caller already holds all dependencies, and the result passes
  // the same null check as get().
  public static SocialAuthenticator provideGoogleAuthenticator(AuthModule instance,
      RxActivityResultManager rxActivityResultManager, GarlaVelOAuthRequest oAuthRequest,
      GoogleLoginCredentialsProvider loginCredentialsProvider,
      PlayServicesAvailabilityController playServicesAvailabilityController,
      GarlaVelAppFeaturesHelper featuresHelper) {
    // A null result from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleAuthenticator(rxActivityResultManager, oAuthRequest, loginCredentialsProvider, playServicesAvailabilityController, featuresHelper));
  }
}
