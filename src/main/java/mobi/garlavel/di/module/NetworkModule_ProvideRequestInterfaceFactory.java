/*
 * Produces the Retrofit.FunRestInterface request interface by resolving an AppInstallationManager,
 * an OkHttpClientFactory, an AuthSessionManager, a RestDecoratorFactory and an OkAuthConfig, then
 * passing them to NetworkModule.provideRequestInterface. Unlike the feature provider binding, it
 * receives a factory for HTTP clients rather than a ready client, so any client construction
 * happens inside the module method. Providers are only stored at creation and are resolved on each
 * get().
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
import mobi.garlavel.http.OkHttpClientFactory;
import mobi.garlavel.rest.retrofit.RestDecoratorFactory;
import mobi.garlavel.rest.retrofit.Retrofit;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * Singleton scope and the Named qualifier exist here only as metadata. This class caches nothing,
 * so every get() calls provideRequestInterface again.
 */
@DaggerGenerated
@QualifierMetadata({
    "javax.inject.Named"
})
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideRequestInterfaceFactory implements Factory<Retrofit.FunRestInterface> {
  private final NetworkModule module;

  private final Provider<AppInstallationManager> appInstallationManagerProvider;

  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<RestDecoratorFactory> restDecoratorFactoryProvider;

  private final Provider<OkAuthConfig> okAuthConfigProvider;

  // The parameter order must match create() and get(). The installation manager comes first and
  // the client factory second, unlike the sibling feature provider factory, where the client comes
  // first.
  public NetworkModule_ProvideRequestInterfaceFactory(NetworkModule module,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<RestDecoratorFactory> restDecoratorFactoryProvider,
      Provider<OkAuthConfig> okAuthConfigProvider) {
    this.module = module;
    this.appInstallationManagerProvider = appInstallationManagerProvider;
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.restDecoratorFactoryProvider = restDecoratorFactoryProvider;
    this.okAuthConfigProvider = okAuthConfigProvider;
  }

  @Override
  public Retrofit.FunRestInterface get() {
    // Each provider is asked for its value on every call, left to right, before
    // provideRequestInterface is invoked.
    return provideRequestInterface(module, appInstallationManagerProvider.get(), okHttpClientFactoryProvider.get(), authSessionManagerProvider.get(), restDecoratorFactoryProvider.get(), okAuthConfigProvider.get());
  }

  public static NetworkModule_ProvideRequestInterfaceFactory create(NetworkModule module,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<RestDecoratorFactory> restDecoratorFactoryProvider,
      Provider<OkAuthConfig> okAuthConfigProvider) {
    return new NetworkModule_ProvideRequestInterfaceFactory(module, appInstallationManagerProvider, okHttpClientFactoryProvider, authSessionManagerProvider, restDecoratorFactoryProvider, okAuthConfigProvider);
  }

  public static Retrofit.FunRestInterface provideRequestInterface(NetworkModule instance,
      AppInstallationManager appInstallationManager, OkHttpClientFactory okHttpClientFactory,
      AuthSessionManager authSessionManager, RestDecoratorFactory restDecoratorFactory,
      OkAuthConfig okAuthConfig) {
    // A null return from the module method becomes a NullPointerException here rather than
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestInterface(appInstallationManager, okHttpClientFactory, authSessionManager, restDecoratorFactory, okAuthConfig));
  }
}
