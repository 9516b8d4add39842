/*
 * Builds AdmobRewardedInterstitialStoreFactory instances for Dagger from five providers: a store
 * factory, coroutine dispatchers, a privacy controller, a rewarded-interstitial controller and a
 * keeper factory. create only stores the providers in this factory. get resolves each provider and
 * hands the values to newInstance, which is the only place the constructor is called, so code that
 * already holds the values can skip the providers.
 */
package mobi.garlavel.interstitial.rewarded.store;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.di.KeeperFactory;
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

/**
 * The fragment scope is only recorded here as metadata. This class keeps no instance, so get
 * returns a new object on each call unless the component wraps this factory in a caching provider.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdmobRewardedInterstitialStoreFactory_Factory implements Factory<AdmobRewardedInterstitialStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<CoroutinesDispatchersProvider> dispatchersProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<RewardedInterstitialController> rewardedInterstitialControllerProvider;

  private final Provider<KeeperFactory> keeperFactoryProvider;

  public AdmobRewardedInterstitialStoreFactory_Factory(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<RewardedInterstitialController> rewardedInterstitialControllerProvider,
      Provider<KeeperFactory> keeperFactoryProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.rewardedInterstitialControllerProvider = rewardedInterstitialControllerProvider;
    this.keeperFactoryProvider = keeperFactoryProvider;
  }

  @Override
  public AdmobRewardedInterstitialStoreFactory get() {
    // Each provider is asked once per call, in constructor-parameter order. If any of them throws,
    // no store factory is built and the exception propagates to the caller.
    return newInstance(storeFactoryProvider.get(), dispatchersProvider.get(), privacyControllerProvider.get(), rewardedInterstitialControllerProvider.get(), keeperFactoryProvider.get());
  }

  // Stores the providers without resolving them, so nothing is created until get is called.
  public static AdmobRewardedInterstitialStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<RewardedInterstitialController> rewardedInterstitialControllerProvider,
      Provider<KeeperFactory> keeperFactoryProvider) {
    return new AdmobRewardedInterstitialStoreFactory_Factory(storeFactoryProvider, dispatchersProvider, privacyControllerProvider, rewardedInterstitialControllerProvider, keeperFactoryProvider);
  }

  // get also builds through this method, and callers that pass their own values bypass the
  // providers entirely.
  public static AdmobRewardedInterstitialStoreFactory newInstance(
      StoreFactory storeFactory, CoroutinesDispatchersProvider dispatchers,
      PrivacyController privacyController,
      RewardedInterstitialController rewardedInterstitialController,
      KeeperFactory keeperFactory) {
    return new AdmobRewardedInterstitialStoreFactory(storeFactory, dispatchers, privacyController, rewardedInterstitialController, keeperFactory);
  }
}
