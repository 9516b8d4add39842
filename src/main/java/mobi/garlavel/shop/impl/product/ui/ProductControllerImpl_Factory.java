/*
 * Builds a ProductControllerImpl from five dependencies: the ProductStoreFactory, a
 * ShopBannerVisibilityProvider, the state-to-model and UI-event-to-intent transformers, and a
 * CoroutinesDispatchersProvider. The Providers are kept from construction and read only when get()
 * runs. get() reads them in constructor order and passes the values to newInstance. The factory
 * caches nothing, so each get() returns a new controller built from freshly requested
 * dependencies.
 */
package mobi.garlavel.shop.impl.product.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.shop.api.di.ShopBannerVisibilityProvider;
import mobi.garlavel.shop.impl.product.domain.ProductStoreFactory;
import mobi.garlavel.shop.impl.product.transformers.ProductStateToModelTransformer;
import mobi.garlavel.shop.impl.product.transformers.ProductUiEventToIntentTransformer;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductControllerImpl_Factory implements Factory<ProductControllerImpl> {
  // If this Provider is backed by ProductStoreFactory_Factory without caching, each controller
  // also gets a new ProductStoreFactory. Building that store factory in turn queries its own six
  // Providers.
  private final Provider<ProductStoreFactory> storeFactoryProvider;

  private final Provider<ShopBannerVisibilityProvider> bannerVisibilityProvider;

  // Resolving this Provider can mean building a new transformer, which also asks for an
  // IndianCurrencyFormatter, unless the supplied Provider caches.
  private final Provider<ProductStateToModelTransformer> stateToModelTransformerProvider;

  // If backed by ProductUiEventToIntentTransformer_Factory, this Provider yields a new transformer
  // per controller, while the factory object itself is shared.
  private final Provider<ProductUiEventToIntentTransformer> uiEventToIntentTransformerProvider;

  private final Provider<CoroutinesDispatchersProvider> dispatchersProvider;

  public ProductControllerImpl_Factory(Provider<ProductStoreFactory> storeFactoryProvider,
      Provider<ShopBannerVisibilityProvider> bannerVisibilityProvider,
      Provider<ProductStateToModelTransformer> stateToModelTransformerProvider,
      Provider<ProductUiEventToIntentTransformer> uiEventToIntentTransformerProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.bannerVisibilityProvider = bannerVisibilityProvider;
    this.stateToModelTransformerProvider = stateToModelTransformerProvider;
    this.uiEventToIntentTransformerProvider = uiEventToIntentTransformerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // The arguments are evaluated left to right, so the store factory is resolved first and the
  // dispatchers last. If an earlier Provider throws, the later ones are never called.
  @Override
  public ProductControllerImpl get() {
    return newInstance(storeFactoryProvider.get(), bannerVisibilityProvider.get(), stateToModelTransformerProvider.get(), uiEventToIntentTransformerProvider.get(), dispatchersProvider.get());
  }

  // create() adds nothing beyond the public constructor and performs no null checks. A missing
  // Provider shows up only as a NullPointerException when get() is called.
  public static ProductControllerImpl_Factory create(
      Provider<ProductStoreFactory> storeFactoryProvider,
      Provider<ShopBannerVisibilityProvider> bannerVisibilityProvider,
      Provider<ProductStateToModelTransformer> stateToModelTransformerProvider,
      Provider<ProductUiEventToIntentTransformer> uiEventToIntentTransformerProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider) {
    return new ProductControllerImpl_Factory(storeFactoryProvider, bannerVisibilityProvider, stateToModelTransformerProvider, uiEventToIntentTransformerProvider, dispatchersProvider);
  }

  // Lets code that already holds all five values build the controller directly. Its parameter
  // order must match the ProductControllerImpl constructor.
  public static ProductControllerImpl newInstance(ProductStoreFactory storeFactory,
      ShopBannerVisibilityProvider bannerVisibilityProvider,
      ProductStateToModelTransformer stateToModelTransformer,
      ProductUiEventToIntentTransformer uiEventToIntentTransformer,
      CoroutinesDispatchersProvider dispatchersProvider) {
    return new ProductControllerImpl(storeFactory, bannerVisibilityProvider, stateToModelTransformer, uiEventToIntentTransformer, dispatchersProvider);
  }
}
