/*
 * Produces the SocialAuthenticator bound under the FacebookAuthenticator qualifier by passing an
 * activity-result manager, a features helper and a Context to
 * AuthModule.provideFacebookAuthenticator. The providers are stored at construction and read only
 * inside get(), so building the factory creates none of these objects. Activity scope is recorded
 * as metadata only, and this class does no caching itself.
 */
package mobi.garlavel.social.auth.injection;

import android.content.Context;

import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("mobi.garlavel.social.auth.injection.FacebookAuthenticator")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthModule_ProvideFacebookAuthenticatorFactory implements Factory<SocialAuthenticator> {
  // The same module instance is called on every get(), so any state it keeps is shared by all
  // authenticators this factory produces.
  private final AuthModule module;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  private final Provider<Context> contextProvider;

  public AuthModule_ProvideFacebookAuthenticatorFactory(AuthModule module,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.featuresHelperProvider = featuresHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SocialAuthenticator get() {
    // Arguments are fetched in the order rxActivityResultManager, featuresHelper, context,
    // matching the module method's parameters. All three are requested eagerly and none is lazy.
    return provideFacebookAuthenticator(module, rxActivityResultManagerProvider.get(), featuresHelperProvider.get(), contextProvider.get());
  }

  public static AuthModule_ProvideFacebookAuthenticatorFactory create(AuthModule module,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider, Provider<Context> contextProvider) {
    return new AuthModule_ProvideFacebookAuthenticatorFactory(module, rxActivityResultManagerProvider, featuresHelperProvider, contextProvider);
  }

  public static SocialAuthenticator provideFacebookAuthenticator(AuthModule instance,
      RxActivityResultManager rxActivityResultManager, GarlaVelAppFeaturesHelper featuresHelper,
      Context context) {
    // Throws a NullPointerException if the module returns null, so null never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookAuthenticator(rxActivityResultManager, featuresHelper, context));
  }
}
