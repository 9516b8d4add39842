/*
 * Builds a ShopControllerImpl from the store factory, the two transformers, a banner visibility
 * provider, the rewarded-ad API and coroutine dispatchers. The providers it needs can be satisfied
 * by ShopStoreFactory_Factory, ShopStateToModelTransformer_Factory and
 * ShopUiEventToIntentTransformer_Factory, because each implements Factory for a type requested
 * here. One get() call can therefore cascade through all of them. Each get() resolves all six
 * providers and constructs a new controller, and nothing is cached at this level.
 */
package mobi.garlavel.shop.impl.main.ui.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.shop.api.di.ShopBannerVisibilityProvider;
import mobi.garlavel.shop.api.di.ShopRewardedAdApi;
import mobi.garlavel.shop.impl.main.domain.ShopStoreFactory;
import mobi.garlavel.shop.impl.main.transformers.ShopStateToModelTransformer;
import mobi.garlavel.shop.impl.main.transformers.ShopUiEventToIntentTransformer;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopControllerImpl_Factory implements Factory<ShopControllerImpl> {
  // When this provider is backed by ShopStoreFactory_Factory, resolving it builds a whole
  // ShopStoreFactory, including its twelve dependencies.
  private final Provider<ShopStoreFactory> storeFactoryProvider;

  private final Provider<ShopStateToModelTransformer> stateToModelTransformerProvider;

  private final Provider<ShopUiEventToIntentTransformer> uiEventToIntentTransformerProvider;

  // Holds the only dependency here that none of the other factories in this package request.
  private final Provider<ShopBannerVisibilityProvider> bannerVisibilityProvider;

  private final Provider<ShopRewardedAdApi> rewardedAdApiProvider;

  private final Provider<CoroutinesDispatchersProvider> dispatchersProvider;

  public ShopControllerImpl_Factory(Provider<ShopStoreFactory> storeFactoryProvider,
      Provider<ShopStateToModelTransformer> stateToModelTransformerProvider,
      Provider<ShopUiEventToIntentTransformer> uiEventToIntentTransformerProvider,
      Provider<ShopBannerVisibilityProvider> bannerVisibilityProvider,
      Provider<ShopRewardedAdApi> rewardedAdApiProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateToModelTransformerProvider = stateToModelTransformerProvider;
    this.uiEventToIntentTransformerProvider = uiEventToIntentTransformerProvider;
    this.bannerVisibilityProvider = bannerVisibilityProvider;
    this.rewardedAdApiProvider = rewardedAdApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ShopControllerImpl get() {
    // Arguments are resolved left to right, so if one provider throws, the later providers are
    // never queried and no controller is created.
    return newInstance(storeFactoryProvider.get(), stateToModelTransformerProvider.get(), uiEventToIntentTransformerProvider.get(), bannerVisibilityProvider.get(), rewardedAdApiProvider.get(), dispatchersProvider.get());
  }

  // Only wraps the six providers; none of them is resolved until get().
  public static ShopControllerImpl_Factory create(
      Provider<ShopStoreFactory> storeFactoryProvider,
      Provider<ShopStateToModelTransformer> stateToModelTransformerProvider,
      Provider<ShopUiEventToIntentTransformer> uiEventToIntentTransformerProvider,
      Provider<ShopBannerVisibilityProvider> bannerVisibilityProvider,
      Provider<ShopRewardedAdApi> rewardedAdApiProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider) {
    return new ShopControllerImpl_Factory(storeFactoryProvider, stateToModelTransformerProvider, uiEventToIntentTransformerProvider, bannerVisibilityProvider, rewardedAdApiProvider, dispatchersProvider);
  }

  // get() also goes through this method, so a change to the ShopControllerImpl constructor must be
  // matched here, in create(), in the constructor of this factory and in the field list. The six
  // parameter types all differ, so the compiler rejects a swapped argument order.
  public static ShopControllerImpl newInstance(ShopStoreFactory storeFactory,
      ShopStateToModelTransformer stateToModelTransformer,
      ShopUiEventToIntentTransformer uiEventToIntentTransformer,
      ShopBannerVisibilityProvider bannerVisibilityProvider, ShopRewardedAdApi rewardedAdApi,
      CoroutinesDispatchersProvider dispatchersProvider) {
    return new ShopControllerImpl(storeFactory, stateToModelTransformer, uiEventToIntentTransformer, bannerVisibilityProvider, rewardedAdApi, dispatchersProvider);
  }
}
