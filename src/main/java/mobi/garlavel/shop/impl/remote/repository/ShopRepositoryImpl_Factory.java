/*
 * Builds ShopRepositoryImpl objects for Dagger from a single provider of the shop network API.
 * get() resolves the API and hands it to the repository constructor, which creates a new
 * repository on every call.
 */
package mobi.garlavel.shop.impl.remote.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.shop.impl.remote.api.ShopNetworkApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShopRepositoryImpl_Factory implements Factory<ShopRepositoryImpl> {
  private final Provider<ShopNetworkApi> apiProvider;

  public ShopRepositoryImpl_Factory(Provider<ShopNetworkApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShopRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Unlike the dependency-free factories, this one is not a shared singleton, because each
   * instance must hold the provider it is given.
   */
  public static ShopRepositoryImpl_Factory create(Provider<ShopNetworkApi> apiProvider) {
    return new ShopRepositoryImpl_Factory(apiProvider);
  }

  public static ShopRepositoryImpl newInstance(ShopNetworkApi api) {
    return new ShopRepositoryImpl(api);
  }
}
