/*
 * Produces a FeatureNetworkProvider for injection by resolving an OkHttpClient, an
 * AppInstallationManager, an AuthSessionManager, a RestDecoratorFactory and an OkAuthConfig from
 * their providers and passing them to NetworkModule.provideFeatureNetworkProvider. The constructor
 * and create() only store the providers, so nothing is resolved until get() runs. get() forwards
 * everything to the static helper, which rejects a null result.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.keys.OkAuthConfig;

import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.common.di.FeatureNetworkProvider;
import mobi.garlavel.rest.retrofit.RestDecoratorFactory;
import mobi.garlavel.social.auth.AuthSessionManager;

import okhttp3.OkHttpClient;

/**
 * Scope and qualifier are recorded only as metadata. The class keeps no built instance, so each
 * get() calls the module method again, and any single-instance reuse has to come from whatever
 * wraps this factory.
 */
@DaggerGenerated
@QualifierMetadata({
    "javax.inject.Named"
})
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideFeatureNetworkProviderFactory implements Factory<FeatureNetworkProvider> {
  // Receiver for the module method that actually builds the provider; the field is final, so it is
  // never replaced after construction.
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppInstallationManager> appInstallationManagerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<RestDecoratorFactory> restDecoratorFactoryProvider;

  private final Provider<OkAuthConfig> okAuthConfigProvider;

  public NetworkModule_ProvideFeatureNetworkProviderFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<RestDecoratorFactory> restDecoratorFactoryProvider,
      Provider<OkAuthConfig> okAuthConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appInstallationManagerProvider = appInstallationManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.restDecoratorFactoryProvider = restDecoratorFactoryProvider;
    this.okAuthConfigProvider = okAuthConfigProvider;
  }

  @Override
  public FeatureNetworkProvider get() {
    // All five providers are queried on every call, left to right in argument order, before the
    // module method runs. A provider that throws stops construction at that point.
    return provideFeatureNetworkProvider(module, okHttpClientProvider.get(), appInstallationManagerProvider.get(), authSessionManagerProvider.get(), restDecoratorFactoryProvider.get(), okAuthConfigProvider.get());
  }

  public static NetworkModule_ProvideFeatureNetworkProviderFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<RestDecoratorFactory> restDecoratorFactoryProvider,
      Provider<OkAuthConfig> okAuthConfigProvider) {
    return new NetworkModule_ProvideFeatureNetworkProviderFactory(module, okHttpClientProvider, appInstallationManagerProvider, authSessionManagerProvider, restDecoratorFactoryProvider, okAuthConfigProvider);
  }

  public static FeatureNetworkProvider provideFeatureNetworkProvider(NetworkModule instance,
      OkHttpClient okHttpClient, AppInstallationManager appInstallationManager,
      AuthSessionManager authSessionManager, RestDecoratorFactory restDecoratorFactory,
      OkAuthConfig okAuthConfig) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a value returned from here is always non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureNetworkProvider(okHttpClient, appInstallationManager, authSessionManager, restDecoratorFactory, okAuthConfig));
  }
}
