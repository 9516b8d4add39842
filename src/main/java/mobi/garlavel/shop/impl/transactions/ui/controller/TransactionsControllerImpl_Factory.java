/*
 * Builds TransactionsControllerImpl objects from five dependencies: a store factory, two
 * transformers (state to model, and UI event to intent), a banner visibility source and a
 * coroutine dispatcher source. The instance form keeps providers and resolves them on each get(),
 * while the static newInstance takes ready objects. Both end in the same constructor call. Nothing
 * is cached here, so every get() yields a new controller.
 */
package mobi.garlavel.shop.impl.transactions.ui.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.shop.api.di.ShopBannerVisibilityProvider;
import mobi.garlavel.shop.impl.transactions.domain.TransactionsStoreFactory;
import mobi.garlavel.shop.impl.transactions.transformers.TransactionsStateToModelTransformer;
import mobi.garlavel.shop.impl.transactions.transformers.TransactionsUiEventToIntentTransformer;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class TransactionsControllerImpl_Factory implements Factory<TransactionsControllerImpl> {
  /**
   * Providers are stored rather than resolved values, so each get() fetches instances at that
   * moment. The five fields mirror the constructor's parameters in order.
   */
  private final Provider<TransactionsStoreFactory> transactionsStoreFactoryProvider;

  private final Provider<TransactionsStateToModelTransformer> stateToModelTransformerProvider;

  private final Provider<TransactionsUiEventToIntentTransformer> uiEventToIntentTransformerProvider;

  private final Provider<ShopBannerVisibilityProvider> bannerVisibilityProviderProvider;

  private final Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProviderProvider;

  public TransactionsControllerImpl_Factory(
      Provider<TransactionsStoreFactory> transactionsStoreFactoryProvider,
      Provider<TransactionsStateToModelTransformer> stateToModelTransformerProvider,
      Provider<TransactionsUiEventToIntentTransformer> uiEventToIntentTransformerProvider,
      Provider<ShopBannerVisibilityProvider> bannerVisibilityProviderProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProviderProvider) {
    this.transactionsStoreFactoryProvider = transactionsStoreFactoryProvider;
    this.stateToModelTransformerProvider = stateToModelTransformerProvider;
    this.uiEventToIntentTransformerProvider = uiEventToIntentTransformerProvider;
    this.bannerVisibilityProviderProvider = bannerVisibilityProviderProvider;
    this.coroutinesDispatchersProviderProvider = coroutinesDispatchersProviderProvider;
  }

  @Override
  public TransactionsControllerImpl get() {
    // The providers are queried left to right in argument order, so the store factory is resolved
    // first and the dispatcher source last. A provider that throws stops construction before the
    // constructor runs.
    return newInstance(transactionsStoreFactoryProvider.get(), stateToModelTransformerProvider.get(), uiEventToIntentTransformerProvider.get(), bannerVisibilityProviderProvider.get(), coroutinesDispatchersProviderProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called on the returned factory.
   */
  public static TransactionsControllerImpl_Factory create(
      Provider<TransactionsStoreFactory> transactionsStoreFactoryProvider,
      Provider<TransactionsStateToModelTransformer> stateToModelTransformerProvider,
      Provider<TransactionsUiEventToIntentTransformer> uiEventToIntentTransformerProvider,
      Provider<ShopBannerVisibilityProvider> bannerVisibilityProviderProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProviderProvider) {
    return new TransactionsControllerImpl_Factory(transactionsStoreFactoryProvider, stateToModelTransformerProvider, uiEventToIntentTransformerProvider, bannerVisibilityProviderProvider, coroutinesDispatchersProviderProvider);
  }

  public static TransactionsControllerImpl newInstance(
      TransactionsStoreFactory transactionsStoreFactory,
      TransactionsStateToModelTransformer stateToModelTransformer,
      TransactionsUiEventToIntentTransformer uiEventToIntentTransformer,
      ShopBannerVisibilityProvider bannerVisibilityProvider,
      CoroutinesDispatchersProvider coroutinesDispatchersProvider) {
    // Used by get() and callable directly with prebuilt objects. The argument order must stay
    // aligned with TransactionsControllerImpl's constructor.
    return new TransactionsControllerImpl(transactionsStoreFactory, stateToModelTransformer, uiEventToIntentTransformer, bannerVisibilityProvider, coroutinesDispatchersProvider);
  }
}
