/*
 * Assembles a ProductStoreFactory from six dependencies: the MVIKotlin StoreFactory, a
 * KeeperFactory, the ProductReducer, the ShopRepository, PrefsUtils and ProductAnalytics. All six
 * Providers are stored at construction and read only inside get(). get() passes the values to
 * newInstance in the same order the ProductStoreFactory constructor takes them. Nothing is cached,
 * so every get() asks all six Providers again and returns a new ProductStoreFactory.
 */
package mobi.garlavel.shop.impl.product.domain;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.di.KeeperFactory;
import mobi.garlavel.shop.impl.remote.repository.ShopRepository;
import mobi.garlavel.shop.impl.util.PrefsUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductStoreFactory_Factory implements Factory<ProductStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<KeeperFactory> keeperFactoryProvider;

  private final Provider<ProductReducer> reducerProvider;

  private final Provider<ShopRepository> repositoryProvider;

  private final Provider<PrefsUtils> prefsUtilsProvider;

  // This store factory receives the ProductAnalytics wrapper rather than the raw
  // ShopAnalyticsProvider. ProductAnalytics_Factory builds that wrapper from a
  // ShopAnalyticsProvider.
  private final Provider<ProductAnalytics> analyticsProvider;

  public ProductStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<KeeperFactory> keeperFactoryProvider, Provider<ProductReducer> reducerProvider,
      Provider<ShopRepository> repositoryProvider, Provider<PrefsUtils> prefsUtilsProvider,
      Provider<ProductAnalytics> analyticsProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.keeperFactoryProvider = keeperFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsUtilsProvider = prefsUtilsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Java evaluates these arguments left to right, so the Providers are queried in constructor
  // order. If one throws, the Providers after it are not called and no ProductStoreFactory is
  // built.
  @Override
  public ProductStoreFactory get() {
    return newInstance(storeFactoryProvider.get(), keeperFactoryProvider.get(), reducerProvider.get(), repositoryProvider.get(), prefsUtilsProvider.get(), analyticsProvider.get());
  }

  // create() checks none of its arguments. A null Provider is only noticed when get() calls it and
  // throws a NullPointerException.
  public static ProductStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<KeeperFactory> keeperFactoryProvider, Provider<ProductReducer> reducerProvider,
      Provider<ShopRepository> repositoryProvider, Provider<PrefsUtils> prefsUtilsProvider,
      Provider<ProductAnalytics> analyticsProvider) {
    return new ProductStoreFactory_Factory(storeFactoryProvider, keeperFactoryProvider, reducerProvider, repositoryProvider, prefsUtilsProvider, analyticsProvider);
  }

  // Lets a caller that already holds all six values build the store factory without any Providers.
  // The parameter order must stay in step with the ProductStoreFactory constructor.
  public static ProductStoreFactory newInstance(StoreFactory storeFactory,
      KeeperFactory keeperFactory, ProductReducer reducer, ShopRepository repository,
      PrefsUtils prefsUtils, ProductAnalytics analytics) {
    return new ProductStoreFactory(storeFactory, keeperFactory, reducer, repository, prefsUtils, analytics);
  }
}
