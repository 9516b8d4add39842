/*
 * Builds the package's Retrofit object for Dagger from seven providers. The settings facade,
 * installation manager and domain observable are resolved as soon as get runs. The decorator
 * factory, auth session manager, HTTP client factory and auth config are passed as Lazy wrappers
 * instead, so those four are created only when the Retrofit code first asks for them. create and
 * the constructor just capture providers, and newInstance is the single constructor call. Each get
 * builds a new object even though Singleton scope is recorded in metadata.
 */
package mobi.garlavel.rest.retrofit;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.keys.OkAuthConfig;

import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;
import mobi.garlavel.http.OkHttpClientFactory;
import mobi.garlavel.rest.changeDomain.DomainObservable;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * The qualifier metadata records that one of the constructor's dependencies is requested with the
 * Experiments qualifier, so the component must bind that dependency under the same qualifier.
 */
@DaggerGenerated
@QualifierMetadata("mobi.garlavel.app.settings.di.annotations.Experiments")
@ScopeMetadata("javax.inject.Singleton")
public final class Retrofit_Factory implements Factory<Retrofit> {
  private final Provider<AppSettingsManagerFacade> experimentsManagerProvider;

  private final Provider<RestDecoratorFactory> restDecoratorFactoryProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<AppInstallationManager> appInstallationManagerProvider;

  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<OkAuthConfig> secretKeeperProvider;

  private final Provider<DomainObservable> changeDomainObservableProvider;

  public Retrofit_Factory(Provider<AppSettingsManagerFacade> experimentsManagerProvider,
      Provider<RestDecoratorFactory> restDecoratorFactoryProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkAuthConfig> secretKeeperProvider,
      Provider<DomainObservable> changeDomainObservableProvider) {
    this.experimentsManagerProvider = experimentsManagerProvider;
    this.restDecoratorFactoryProvider = restDecoratorFactoryProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.appInstallationManagerProvider = appInstallationManagerProvider;
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.secretKeeperProvider = secretKeeperProvider;
    this.changeDomainObservableProvider = changeDomainObservableProvider;
  }

  @Override
  public Retrofit get() {
    // Each DoubleCheck.lazy wrapper calls its provider at most once, on its first get, and then
    // returns that same value. A fresh wrapper is made on every call here, so separate Retrofit
    // objects do not share these cached values. Arguments run left to right, so the three eager
    // providers are queried in declaration order.
    return newInstance(experimentsManagerProvider.get(), DoubleCheck.lazy(restDecoratorFactoryProvider), DoubleCheck.lazy(authSessionManagerProvider), appInstallationManagerProvider.get(), DoubleCheck.lazy(okHttpClientFactoryProvider), DoubleCheck.lazy(secretKeeperProvider), changeDomainObservableProvider.get());
  }

  public static Retrofit_Factory create(
      Provider<AppSettingsManagerFacade> experimentsManagerProvider,
      Provider<RestDecoratorFactory> restDecoratorFactoryProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkAuthConfig> secretKeeperProvider,
      Provider<DomainObservable> changeDomainObservableProvider) {
    return new Retrofit_Factory(experimentsManagerProvider, restDecoratorFactoryProvider, authSessionManagerProvider, appInstallationManagerProvider, okHttpClientFactoryProvider, secretKeeperProvider, changeDomainObservableProvider);
  }

  public static Retrofit newInstance(AppSettingsManagerFacade experimentsManager,
      Lazy<RestDecoratorFactory> restDecoratorFactory,
      Lazy<AuthSessionManager> authSessionManager,
      AppInstallationManager appInstallationManager,
      Lazy<OkHttpClientFactory> okHttpClientFactory, Lazy<OkAuthConfig> secretKeeper,
      DomainObservable changeDomainObservable) {
    return new Retrofit(experimentsManager, restDecoratorFactory, authSessionManager, appInstallationManager, okHttpClientFactory, secretKeeper, changeDomainObservable);
  }
}
