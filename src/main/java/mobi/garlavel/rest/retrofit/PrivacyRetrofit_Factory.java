/*
 * Dagger factory for PrivacyRetrofit, holding one provider per constructor argument. get() wraps
 * four of them in DoubleCheck.lazy, resolves the other three at once, and then calls newInstance.
 * Component code also calls newInstance directly when it already holds the arguments. Every get()
 * builds a new PrivacyRetrofit, whose constructor subscribes to the installation hash stream, so
 * the singleton scope depends on the component calling get() only once.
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
import mobi.garlavel.http.OkHttpClientFactory;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.rest.changeDomain.DomainObservable;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PrivacyRetrofit_Factory implements Factory<PrivacyRetrofit> {
  /**
   * Each provider is kept rather than resolved, so nothing is looked up until get() runs.
   */
  private final Provider<RestDecoratorFactory> restDecoratorFactoryProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<AppInstallationManager> appInstallationManagerProvider;

  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<OkAuthConfig> secretKeeperProvider;

  private final Provider<DomainObservable> changeDomainObservableProvider;

  public PrivacyRetrofit_Factory(Provider<RestDecoratorFactory> restDecoratorFactoryProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkAuthConfig> secretKeeperProvider,
      Provider<DomainObservable> changeDomainObservableProvider) {
    this.restDecoratorFactoryProvider = restDecoratorFactoryProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.appInstallationManagerProvider = appInstallationManagerProvider;
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.secretKeeperProvider = secretKeeperProvider;
    this.changeDomainObservableProvider = changeDomainObservableProvider;
  }

  @Override
  public PrivacyRetrofit get() {
    // RestDecoratorFactory, AuthSessionManager, OkHttpClientFactory and OkAuthConfig are deferred:
    // each DoubleCheck.lazy resolves its provider on the first get() and returns that result
    // afterwards. PrivacyController, AppInstallationManager and DomainObservable are resolved at
    // once, since the constructor subscribes to the installation manager and init calls the
    // controller.
    return newInstance(DoubleCheck.lazy(restDecoratorFactoryProvider), privacyControllerProvider.get(), DoubleCheck.lazy(authSessionManagerProvider), appInstallationManagerProvider.get(), DoubleCheck.lazy(okHttpClientFactoryProvider), DoubleCheck.lazy(secretKeeperProvider), changeDomainObservableProvider.get());
  }

  /**
   * Static entry point for generated component code. It only stores the providers and resolves
   * none of them.
   */
  public static PrivacyRetrofit_Factory create(
      Provider<RestDecoratorFactory> restDecoratorFactoryProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkAuthConfig> secretKeeperProvider,
      Provider<DomainObservable> changeDomainObservableProvider) {
    return new PrivacyRetrofit_Factory(restDecoratorFactoryProvider, privacyControllerProvider, authSessionManagerProvider, appInstallationManagerProvider, okHttpClientFactoryProvider, secretKeeperProvider, changeDomainObservableProvider);
  }

  /**
   * dagger.Lazy is written out here and imported as Lazy in the other parameters, but both name
   * the same type.
   */
  public static PrivacyRetrofit newInstance(dagger.Lazy<RestDecoratorFactory> restDecoratorFactory,
      PrivacyController privacyController, Lazy<AuthSessionManager> authSessionManager,
      AppInstallationManager appInstallationManager,
      Lazy<OkHttpClientFactory> okHttpClientFactory, Lazy<OkAuthConfig> secretKeeper,
      DomainObservable changeDomainObservable) {
    return new PrivacyRetrofit(restDecoratorFactory, privacyController, authSessionManager, appInstallationManager, okHttpClientFactory, secretKeeper, changeDomainObservable);
  }
}
