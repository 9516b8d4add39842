/*
 * Builds OthersRetrofit from two injected dependencies. get() reads a ProtectiveMediaConfiguration
 * and an OkHttpClientFactory from their providers, in that order, and hands both to newInstance,
 * which calls the constructor. The Singleton scope appears only as metadata here: the factory
 * caches nothing, so get() on its own returns a new OthersRetrofit on every call.
 */
package mobi.garlavel.rest.otherside;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.http.OkHttpClientFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OthersRetrofit_Factory implements Factory<OthersRetrofit> {
  private final Provider<ProtectiveMediaConfiguration> protectiveMediaConfigurationProvider;

  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  public OthersRetrofit_Factory(
      Provider<ProtectiveMediaConfiguration> protectiveMediaConfigurationProvider,
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider) {
    this.protectiveMediaConfigurationProvider = protectiveMediaConfigurationProvider;
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
  }

  @Override
  public OthersRetrofit get() {
    // Both providers are read on every call, so a provider that yields new objects gives each
    // OthersRetrofit its own configuration and client factory.
    return newInstance(protectiveMediaConfigurationProvider.get(), okHttpClientFactoryProvider.get());
  }

  public static OthersRetrofit_Factory create(
      Provider<ProtectiveMediaConfiguration> protectiveMediaConfigurationProvider,
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider) {
    return new OthersRetrofit_Factory(protectiveMediaConfigurationProvider, okHttpClientFactoryProvider);
  }

  public static OthersRetrofit newInstance(ProtectiveMediaConfiguration protectiveMediaConfiguration,
      OkHttpClientFactory okHttpClientFactory) {
    return new OthersRetrofit(protectiveMediaConfiguration, okHttpClientFactory);
  }
}
