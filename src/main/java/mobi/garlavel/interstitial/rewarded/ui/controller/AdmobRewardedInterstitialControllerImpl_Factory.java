/*
 * Supplies AdmobRewardedInterstitialControllerImpl objects built from coroutine dispatchers, a
 * state-to-model transformer and an AdmobRewardedInterstitialStoreFactory. get resolves the three
 * providers and passes the values to newInstance, the one place the constructor is called. create
 * only bundles the providers for later use.
 */
package mobi.garlavel.interstitial.rewarded.ui.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.ui.StateToModelTransformer;
import mobi.garlavel.interstitial.rewarded.store.AdmobRewardedInterstitialStoreFactory;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

/**
 * The scope metadata is empty, which marks the controller as unscoped. Each get call yields a
 * fresh controller, and with it a fresh request to the store-factory provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdmobRewardedInterstitialControllerImpl_Factory implements Factory<AdmobRewardedInterstitialControllerImpl> {
  private final Provider<CoroutinesDispatchersProvider> dispatchersProvider;

  private final Provider<StateToModelTransformer> stateToModelTransformerProvider;

  private final Provider<AdmobRewardedInterstitialStoreFactory> storeFactoryProvider;

  public AdmobRewardedInterstitialControllerImpl_Factory(
      Provider<CoroutinesDispatchersProvider> dispatchersProvider,
      Provider<StateToModelTransformer> stateToModelTransformerProvider,
      Provider<AdmobRewardedInterstitialStoreFactory> storeFactoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.stateToModelTransformerProvider = stateToModelTransformerProvider;
    this.storeFactoryProvider = storeFactoryProvider;
  }

  @Override
  public AdmobRewardedInterstitialControllerImpl get() {
    // Providers are resolved left to right at call time, so a failure in an earlier one stops the
    // later ones from being asked.
    return newInstance(dispatchersProvider.get(), stateToModelTransformerProvider.get(), storeFactoryProvider.get());
  }

  public static AdmobRewardedInterstitialControllerImpl_Factory create(
      Provider<CoroutinesDispatchersProvider> dispatchersProvider,
      Provider<StateToModelTransformer> stateToModelTransformerProvider,
      Provider<AdmobRewardedInterstitialStoreFactory> storeFactoryProvider) {
    return new AdmobRewardedInterstitialControllerImpl_Factory(dispatchersProvider, stateToModelTransformerProvider, storeFactoryProvider);
  }

  public static AdmobRewardedInterstitialControllerImpl newInstance(
      CoroutinesDispatchersProvider dispatchers, StateToModelTransformer stateToModelTransformer,
      AdmobRewardedInterstitialStoreFactory storeFactory) {
    // Argument order follows the constructor's: dispatchers, then transformer, then store factory.
    return new AdmobRewardedInterstitialControllerImpl(dispatchers, stateToModelTransformer, storeFactory);
  }
}
