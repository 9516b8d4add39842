/*
 * Creates PurchasesControllerImpl objects for Dagger from five dependencies. These are a purchases
 * store factory, the state-to-model and UI-event-to-intent transformers, a shop banner visibility
 * provider and coroutine dispatchers. Each dependency has its own provider, and get() pulls one
 * value from every provider in constructor order to build a new controller. create wraps given
 * providers in a new factory, and newInstance builds a controller from values that are already
 * resolved.
 */
package mobi.garlavel.shop.impl.purchases.ui.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.shop.api.di.ShopBannerVisibilityProvider;
import mobi.garlavel.shop.impl.purchases.domain.PurchasesStoreFactory;
import mobi.garlavel.shop.impl.purchases.transformers.PurchasesStateToModelTransformer;
import mobi.garlavel.shop.impl.purchases.transformers.PurchasesUiEventToIntentTransformer;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchasesControllerImpl_Factory implements Factory<PurchasesControllerImpl> {
  private final Provider<PurchasesStoreFactory> storeFactoryProvider;

  private final Provider<PurchasesStateToModelTransformer> stateTransformerProvider;

  private final Provider<PurchasesUiEventToIntentTransformer> intentTransformerProvider;

  /**
   * The field is a Provider of ShopBannerVisibilityProvider. In newInstance the parameter with the
   * same name is the resolved object itself, not a provider.
   */
  private final Provider<ShopBannerVisibilityProvider> bannerVisibilityProvider;

  private final Provider<CoroutinesDispatchersProvider> dispatchersProvider;

  public PurchasesControllerImpl_Factory(Provider<PurchasesStoreFactory> storeFactoryProvider,
      Provider<PurchasesStateToModelTransformer> stateTransformerProvider,
      Provider<PurchasesUiEventToIntentTransformer> intentTransformerProvider,
      Provider<ShopBannerVisibilityProvider> bannerVisibilityProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateTransformerProvider = stateTransformerProvider;
    this.intentTransformerProvider = intentTransformerProvider;
    this.bannerVisibilityProvider = bannerVisibilityProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PurchasesControllerImpl get() {
    // All five providers are consulted on every call. Any dependency whose provider is not scoped
    // is therefore a new object for each controller, while scoped ones are shared.
    return newInstance(storeFactoryProvider.get(), stateTransformerProvider.get(), intentTransformerProvider.get(), bannerVisibilityProvider.get(), dispatchersProvider.get());
  }

  public static PurchasesControllerImpl_Factory create(
      Provider<PurchasesStoreFactory> storeFactoryProvider,
      Provider<PurchasesStateToModelTransformer> stateTransformerProvider,
      Provider<PurchasesUiEventToIntentTransformer> intentTransformerProvider,
      Provider<ShopBannerVisibilityProvider> bannerVisibilityProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider) {
    return new PurchasesControllerImpl_Factory(storeFactoryProvider, stateTransformerProvider, intentTransformerProvider, bannerVisibilityProvider, dispatchersProvider);
  }

  /**
   * This lets callers that already hold the dependencies skip the providers. The arguments are
   * passed through unchanged and in the same order.
   */
  public static PurchasesControllerImpl newInstance(PurchasesStoreFactory storeFactory,
      PurchasesStateToModelTransformer stateTransformer,
      PurchasesUiEventToIntentTransformer intentTransformer,
      ShopBannerVisibilityProvider bannerVisibilityProvider,
      CoroutinesDispatchersProvider dispatchers) {
    return new PurchasesControllerImpl(storeFactory, stateTransformer, intentTransformer, bannerVisibilityProvider, dispatchers);
  }
}
