/*
 * Assembles a PurchasesStoreFactory from five dependencies: the MVIKotlin StoreFactory, a
 * KeeperFactory, the PurchasesReducer, the ShopRepository and a ShopAnalyticsProvider. The
 * Providers are stored at construction and read only inside get(). get() passes the values to
 * newInstance in constructor order. No result is cached.
 */
package mobi.garlavel.shop.impl.purchases.domain;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.di.KeeperFactory;
import mobi.garlavel.shop.api.di.ShopAnalyticsProvider;
import mobi.garlavel.shop.impl.remote.repository.ShopRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchasesStoreFactory_Factory implements Factory<PurchasesStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<KeeperFactory> keeperFactoryProvider;

  private final Provider<PurchasesReducer> reducerProvider;

  private final Provider<ShopRepository> repositoryProvider;

  // Unlike the product store factory, which receives a ProductAnalytics wrapper, this one receives
  // the ShopAnalyticsProvider itself.
  private final Provider<ShopAnalyticsProvider> analyticsProvider;

  public PurchasesStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<KeeperFactory> keeperFactoryProvider, Provider<PurchasesReducer> reducerProvider,
      Provider<ShopRepository> repositoryProvider,
      Provider<ShopAnalyticsProvider> analyticsProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.keeperFactoryProvider = keeperFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Each call queries all five Providers left to right and returns a new PurchasesStoreFactory. If
  // a Provider throws, no store factory is built.
  @Override
  public PurchasesStoreFactory get() {
    return newInstance(storeFactoryProvider.get(), keeperFactoryProvider.get(), reducerProvider.get(), repositoryProvider.get(), analyticsProvider.get());
  }

  // create() does no validation. A null Provider only fails when get() calls it.
  public static PurchasesStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<KeeperFactory> keeperFactoryProvider, Provider<PurchasesReducer> reducerProvider,
      Provider<ShopRepository> repositoryProvider,
      Provider<ShopAnalyticsProvider> analyticsProvider) {
    return new PurchasesStoreFactory_Factory(storeFactoryProvider, keeperFactoryProvider, reducerProvider, repositoryProvider, analyticsProvider);
  }

  // Direct construction path for callers that already hold the five values. Its parameter order
  // must stay aligned with the PurchasesStoreFactory constructor.
  public static PurchasesStoreFactory newInstance(StoreFactory storeFactory,
      KeeperFactory keeperFactory, PurchasesReducer reducer, ShopRepository repository,
      ShopAnalyticsProvider analytics) {
    return new PurchasesStoreFactory(storeFactory, keeperFactory, reducer, repository, analytics);
  }
}
