/*
 * Produces the SocialAuthenticator bound under the OdnoklassnikiAuthenticator qualifier by giving
 * AuthModule.provideOdnoklassnikiAuthnticator a Context, an activity-result manager and an
 * OkAuthConfig. Each get() fetches all three values and calls the module again. A new
 * authenticator therefore results on every call unless something wrapping this factory caches it.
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

import app.keys.OkAuthConfig;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthModule_ProvideOdnoklassnikiAuthnticatorFactory implements Factory<SocialAuthenticator> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  // Despite its name, this field supplies an OkAuthConfig, which is passed as the module's
  // odnoklassnikiApi argument.
  private final Provider<OkAuthConfig> odnoklassnikiApiProvider;

  public AuthModule_ProvideOdnoklassnikiAuthnticatorFactory(AuthModule module,
      Provider<Context> contextProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<OkAuthConfig> odnoklassnikiApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.odnoklassnikiApiProvider = odnoklassnikiApiProvider;
  }

  @Override
  public SocialAuthenticator get() {
    // Arguments go in this order: the context first, then the activity-result manager, then the
    // config, matching the module method.
    return provideOdnoklassnikiAuthnticator(module, contextProvider.get(), rxActivityResultManagerProvider.get(), odnoklassnikiApiProvider.get());
  }

  public static AuthModule_ProvideOdnoklassnikiAuthnticatorFactory create(AuthModule module,
      Provider<Context> contextProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<OkAuthConfig> odnoklassnikiApiProvider) {
    return new AuthModule_ProvideOdnoklassnikiAuthnticatorFactory(module, contextProvider, rxActivityResultManagerProvider, odnoklassnikiApiProvider);
  }

  public static SocialAuthenticator provideOdnoklassnikiAuthnticator(AuthModule instance,
      Context context, RxActivityResultManager rxActivityResultManager,
      OkAuthConfig odnoklassnikiApi) {
    // The null check runs on the module's result, so a module that returns null fails here with a
    // NullPointerException rather than later at a use site.
    return Preconditions.checkNotNullFromProvides(instance.provideOdnoklassnikiAuthnticator(context, rxActivityResultManager, odnoklassnikiApi));
  }
}
