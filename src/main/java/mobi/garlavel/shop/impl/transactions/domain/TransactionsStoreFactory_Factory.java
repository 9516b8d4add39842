/*
 * Builds TransactionsStoreFactory objects for Dagger from five dependencies. These are the
 * MVIKotlin StoreFactory, a KeeperFactory, the transactions reducer, the shop repository and a
 * shop analytics provider. get() takes one value from each provider, in the constructor's
 * parameter order, and builds a new TransactionsStoreFactory. create and newInstance offer the
 * same construction starting from providers or from resolved values.
 */
package mobi.garlavel.shop.impl.transactions.domain;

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
public final class TransactionsStoreFactory_Factory implements Factory<TransactionsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<KeeperFactory> keeperFactoryProvider;

  /**
   * If this provider is TransactionsReducer_Factory, the factory itself is a shared instance, but
   * each get() on it still returns a fresh reducer.
   */
  private final Provider<TransactionsReducer> reducerProvider;

  private final Provider<ShopRepository> repositoryProvider;

  private final Provider<ShopAnalyticsProvider> analyticsProvider;

  public TransactionsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<KeeperFactory> keeperFactoryProvider,
      Provider<TransactionsReducer> reducerProvider, Provider<ShopRepository> repositoryProvider,
      Provider<ShopAnalyticsProvider> analyticsProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.keeperFactoryProvider = keeperFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TransactionsStoreFactory get() {
    // Every call resolves all five providers again, so an unscoped dependency is not shared
    // between two store factories built here.
    return newInstance(storeFactoryProvider.get(), keeperFactoryProvider.get(), reducerProvider.get(), repositoryProvider.get(), analyticsProvider.get());
  }

  public static TransactionsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<KeeperFactory> keeperFactoryProvider,
      Provider<TransactionsReducer> reducerProvider, Provider<ShopRepository> repositoryProvider,
      Provider<ShopAnalyticsProvider> analyticsProvider) {
    return new TransactionsStoreFactory_Factory(storeFactoryProvider, keeperFactoryProvider, reducerProvider, repositoryProvider, analyticsProvider);
  }

  /**
   * Arguments go to the constructor unchanged, so a caller can supply its own store factory or
   * repository without going through providers.
   */
  public static TransactionsStoreFactory newInstance(StoreFactory storeFactory,
      KeeperFactory keeperFactory, TransactionsReducer reducer, ShopRepository repository,
      ShopAnalyticsProvider analytics) {
    return new TransactionsStoreFactory(storeFactory, keeperFactory, reducer, repository, analytics);
  }
}
