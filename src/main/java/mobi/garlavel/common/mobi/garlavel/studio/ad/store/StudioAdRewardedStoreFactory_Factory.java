/*
 * Supplies StudioAdRewardedStoreFactory objects to Dagger from seven dependency providers. The
 * constructor only keeps the providers, so nothing is resolved until get(). get() asks every
 * provider for a value and passes the results to newInstance, the one place the target constructor
 * is called. create is the static entry point a component uses to build this factory, and
 * newInstance serves callers that already hold the dependency values. No instance is cached here,
 * so every get() yields a new store factory.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.store;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.studio.ad.analytics.StudioAdRewardedAnalytics;
import mobi.garlavel.common.mobi.garlavel.studio.ad.data.StudioAdRewardedRepository;
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@ScopeMetadata("mobi.garlavel.common.mobi.garlavel.studio.ad.di.StudioAdRewardedFeatureScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class StudioAdRewardedStoreFactory_Factory implements Factory<StudioAdRewardedStoreFactory> {
  /**
   * Providers are held instead of values so that each dependency is looked up lazily, once per
   * get() call.
   */
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<InstanceKeeper> instanceKeeperProvider;

  private final Provider<StateKeeper> stateKeeperProvider;

  private final Provider<CoroutinesDispatchersProvider> dispatchersProvider;

  private final Provider<StudioAdRewardedAnalytics> analyticsProvider;

  private final Provider<StudioAdRewardedRepository> repositoryProvider;

  private final Provider<RewardedInterstitialController> controllerProvider;

  public StudioAdRewardedStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<InstanceKeeper> instanceKeeperProvider, Provider<StateKeeper> stateKeeperProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider,
      Provider<StudioAdRewardedAnalytics> analyticsProvider,
      Provider<StudioAdRewardedRepository> repositoryProvider,
      Provider<RewardedInterstitialController> controllerProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.instanceKeeperProvider = instanceKeeperProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public StudioAdRewardedStoreFactory get() {
    // Each provider's get() runs once per call here, so any unscoped dependency is a new object
    // for every store factory built.
    return newInstance(storeFactoryProvider.get(), instanceKeeperProvider.get(), stateKeeperProvider.get(), dispatchersProvider.get(), analyticsProvider.get(), repositoryProvider.get(), controllerProvider.get());
  }

  public static StudioAdRewardedStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<InstanceKeeper> instanceKeeperProvider,
      Provider<StateKeeper> stateKeeperProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider,
      Provider<StudioAdRewardedAnalytics> analyticsProvider,
      Provider<StudioAdRewardedRepository> repositoryProvider,
      Provider<RewardedInterstitialController> controllerProvider) {
    return new StudioAdRewardedStoreFactory_Factory(storeFactoryProvider, instanceKeeperProvider, stateKeeperProvider, dispatchersProvider, analyticsProvider, repositoryProvider, controllerProvider);
  }

  /**
   * Bypasses the providers entirely, so a component that has already resolved the seven values can
   * call this directly.
   */
  public static StudioAdRewardedStoreFactory newInstance(StoreFactory storeFactory,
      InstanceKeeper instanceKeeper, StateKeeper stateKeeper,
      CoroutinesDispatchersProvider dispatchers, StudioAdRewardedAnalytics analytics,
      StudioAdRewardedRepository repository, RewardedInterstitialController controller) {
    return new StudioAdRewardedStoreFactory(storeFactory, instanceKeeper, stateKeeper, dispatchers, analytics, repository, controller);
  }
}
