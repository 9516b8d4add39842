/*
 * Builds a RestDecoratorFactory for Dagger from five providers: the application-state, region,
 * language and bundle-id header providers, plus the server endpoints. The constructor or create
 * only captures the providers. Each get call pulls one value from every provider and passes them
 * to newInstance, which is the one place the RestDecoratorFactory constructor is called. The
 * Singleton scope is recorded only as metadata, and get keeps no instance, so any reuse depends on
 * how the component wraps this factory.
 */
package mobi.garlavel.rest.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RestDecoratorFactory_Factory implements Factory<RestDecoratorFactory> {
  /**
   * Held unresolved so nothing is fetched until get is called; the other four provider fields work
   * the same way.
   */
  private final Provider<ApplicationStateHeaderProvider> applicationStateHeaderProvider;

  private final Provider<RegionHeaderProvider> regionHeaderProvider;

  private final Provider<ServerEndpoints> serverEndpointsProvider;

  private final Provider<LanguageHeaderProvider> languageHeaderProvider;

  private final Provider<BundleIdHeaderProvider> bundleIdHeaderProvider;

  public RestDecoratorFactory_Factory(
      Provider<ApplicationStateHeaderProvider> applicationStateHeaderProvider,
      Provider<RegionHeaderProvider> regionHeaderProvider,
      Provider<ServerEndpoints> serverEndpointsProvider,
      Provider<LanguageHeaderProvider> languageHeaderProvider,
      Provider<BundleIdHeaderProvider> bundleIdHeaderProvider) {
    this.applicationStateHeaderProvider = applicationStateHeaderProvider;
    this.regionHeaderProvider = regionHeaderProvider;
    this.serverEndpointsProvider = serverEndpointsProvider;
    this.languageHeaderProvider = languageHeaderProvider;
    this.bundleIdHeaderProvider = bundleIdHeaderProvider;
  }

  @Override
  public RestDecoratorFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order;
    // if one throws, the later ones are not called and no factory is built.
    return newInstance(applicationStateHeaderProvider.get(), regionHeaderProvider.get(), serverEndpointsProvider.get(), languageHeaderProvider.get(), bundleIdHeaderProvider.get());
  }

  public static RestDecoratorFactory_Factory create(
      Provider<ApplicationStateHeaderProvider> applicationStateHeaderProvider,
      Provider<RegionHeaderProvider> regionHeaderProvider,
      Provider<ServerEndpoints> serverEndpointsProvider,
      Provider<LanguageHeaderProvider> languageHeaderProvider,
      Provider<BundleIdHeaderProvider> bundleIdHeaderProvider) {
    return new RestDecoratorFactory_Factory(applicationStateHeaderProvider, regionHeaderProvider, serverEndpointsProvider, languageHeaderProvider, bundleIdHeaderProvider);
  }

  public static RestDecoratorFactory newInstance(
      ApplicationStateHeaderProvider applicationStateHeaderProvider,
      RegionHeaderProvider regionHeaderProvider, ServerEndpoints serverEndpoints,
      LanguageHeaderProvider languageHeaderProvider,
      BundleIdHeaderProvider bundleIdHeaderProvider) {
    return new RestDecoratorFactory(applicationStateHeaderProvider, regionHeaderProvider, serverEndpoints, languageHeaderProvider, bundleIdHeaderProvider);
  }
}
