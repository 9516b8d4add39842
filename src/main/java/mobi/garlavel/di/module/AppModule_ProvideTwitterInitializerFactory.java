/*
 * Adapts AppModule.provideTwitterInitializer into a Dagger Factory<Initializer>. get() pulls an
 * Application, an OkAuthConfig and a Config from the three stored providers and passes them, with
 * the module, to the static provideTwitterInitializer, which rejects a null result. create() and
 * the constructor only store references, so no dependency is resolved until get() runs.
 */
package mobi.garlavel.di.module;

import android.app.Application;

import co.milavia.bricks.rx.Initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.keys.OkAuthConfig;

import mobi.garlavel.config.Config;

/**
 * The metadata records that the provides method is singleton-scoped and uses a Named qualifier.
 * The factory itself caches nothing, so each get() calls the module again.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideTwitterInitializerFactory implements Factory<Initializer> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkAuthConfig> twitterAuthProvider;

  private final Provider<Config> configProvider;

  public AppModule_ProvideTwitterInitializerFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<OkAuthConfig> twitterAuthProvider,
      Provider<Config> configProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.twitterAuthProvider = twitterAuthProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Initializer get() {
    // Java evaluates arguments left to right, so the application, auth config and config providers
    // are queried in that order on every call.
    return provideTwitterInitializer(module, applicationProvider.get(), twitterAuthProvider.get(), configProvider.get());
  }

  public static AppModule_ProvideTwitterInitializerFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<OkAuthConfig> twitterAuthProvider,
      Provider<Config> configProvider) {
    return new AppModule_ProvideTwitterInitializerFactory(module, applicationProvider, twitterAuthProvider, configProvider);
  }

  public static Initializer provideTwitterInitializer(AppModule instance, Application application,
      OkAuthConfig twitterAuth, Config config) {
    return Preconditions.checkNotNullFromProvides(instance.provideTwitterInitializer(application, twitterAuth, config));
  }
}
