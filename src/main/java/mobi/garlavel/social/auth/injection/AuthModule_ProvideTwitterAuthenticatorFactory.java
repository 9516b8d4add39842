/*
 * Produces the SocialAuthenticator bound under the TwitterAuthenticator qualifier from an
 * activity-result manager and an Initializer, via AuthModule.provideTwitterAuthenticator. Both are
 * requested on each get(), and the module's result is checked for null before it is returned.
 */
package mobi.garlavel.social.auth.injection;

import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.bricks.rx.Initializer;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata({
    "mobi.garlavel.social.auth.injection.TwitterAuthenticator",
    "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthModule_ProvideTwitterAuthenticatorFactory implements Factory<SocialAuthenticator> {
  private final AuthModule module;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  // The Initializer is resolved eagerly in get(), not lazily, so it is created before the module
  // method runs.
  private final Provider<Initializer> initializerProvider;

  public AuthModule_ProvideTwitterAuthenticatorFactory(AuthModule module,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<Initializer> initializerProvider) {
    this.module = module;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.initializerProvider = initializerProvider;
  }

  @Override
  public SocialAuthenticator get() {
    return provideTwitterAuthenticator(module, rxActivityResultManagerProvider.get(), initializerProvider.get());
  }

  public static AuthModule_ProvideTwitterAuthenticatorFactory create(AuthModule module,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<Initializer> initializerProvider) {
    return new AuthModule_ProvideTwitterAuthenticatorFactory(module, rxActivityResultManagerProvider, initializerProvider);
  }

  public static SocialAuthenticator provideTwitterAuthenticator(AuthModule instance,
      RxActivityResultManager rxActivityResultManager, Initializer initializer) {
    // Throws a NullPointerException here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTwitterAuthenticator(rxActivityResultManager, initializer));
  }
}
