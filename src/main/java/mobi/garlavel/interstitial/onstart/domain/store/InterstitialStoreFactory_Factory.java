/*
 * Creates InterstitialStoreFactory instances from ten providers, one per constructor argument.
 * Construction only stores the providers and calls none of them. Each get() resolves all ten in a
 * fixed order and passes the results to newInstance, which calls the constructor. This class does
 * no caching itself; the scope metadata names a fragment scope, and the component wraps this
 * factory in DoubleCheck to get a single instance.
 */
package mobi.garlavel.interstitial.onstart.domain.store;

import android.app.Activity;

import co.milavia.bricks.rx.Initializer;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.interstitial.onstart.loader.interfaces.AdOnStartLoader;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
public final class InterstitialStoreFactory_Factory implements Factory<InterstitialStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<InstanceKeeper> instanceKeeperProvider;

  private final Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<StateKeeper> stateKeeperProvider;

  private final Provider<AdOnStartLoader> adOnStartLoaderProvider;

  private final Provider<BannerAdController> bannerAdControllerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Initializer> adInitializerProvider;

  private final Provider<AdOnStartManager> adOnStartManagerProvider;

  /**
   * Stores the providers without null checks; a null provider would fail only when get()
   * dereferences it.
   */
  public InterstitialStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<InstanceKeeper> instanceKeeperProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<StateKeeper> stateKeeperProvider,
      Provider<AdOnStartLoader> adOnStartLoaderProvider,
      Provider<BannerAdController> bannerAdControllerProvider, Provider<Activity> activityProvider,
      Provider<Initializer> adInitializerProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.instanceKeeperProvider = instanceKeeperProvider;
    this.coroutinesDispatchersProvider = coroutinesDispatchersProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.adOnStartLoaderProvider = adOnStartLoaderProvider;
    this.bannerAdControllerProvider = bannerAdControllerProvider;
    this.activityProvider = activityProvider;
    this.adInitializerProvider = adInitializerProvider;
    this.adOnStartManagerProvider = adOnStartManagerProvider;
  }

  /**
   * Calls every provider exactly once, in constructor parameter order, so any getter side effects
   * happen in that order; returns a new InterstitialStoreFactory on every call. If a provider
   * throws, the providers after it are not called and nothing is built.
   */
  @Override
  public InterstitialStoreFactory get() {
    return newInstance(storeFactoryProvider.get(), instanceKeeperProvider.get(), coroutinesDispatchersProvider.get(), privacyControllerProvider.get(), stateKeeperProvider.get(), adOnStartLoaderProvider.get(), bannerAdControllerProvider.get(), activityProvider.get(), adInitializerProvider.get(), adOnStartManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; the component uses this to build the factory it then memoizes.
   */
  public static InterstitialStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<InstanceKeeper> instanceKeeperProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<StateKeeper> stateKeeperProvider,
      Provider<AdOnStartLoader> adOnStartLoaderProvider,
      Provider<BannerAdController> bannerAdControllerProvider, Provider<Activity> activityProvider,
      Provider<Initializer> adInitializerProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider) {
    return new InterstitialStoreFactory_Factory(storeFactoryProvider, instanceKeeperProvider, coroutinesDispatchersProvider, privacyControllerProvider, stateKeeperProvider, adOnStartLoaderProvider, bannerAdControllerProvider, activityProvider, adInitializerProvider, adOnStartManagerProvider);
  }

  /**
   * Builds directly from ready values with no providers involved. The arguments are positional and
   * must follow the InterstitialStoreFactory constructor's order; get() relies on the same order.
   */
  public static InterstitialStoreFactory newInstance(StoreFactory storeFactory,
      InstanceKeeper instanceKeeper, CoroutinesDispatchersProvider coroutinesDispatchersProvider,
      PrivacyController privacyController, StateKeeper stateKeeper,
      AdOnStartLoader adOnStartLoader, BannerAdController bannerAdController, Activity activity,
      Initializer adInitializer, AdOnStartManager adOnStartManager) {
    return new InterstitialStoreFactory(storeFactory, instanceKeeper, coroutinesDispatchersProvider, privacyController, stateKeeper, adOnStartLoader, bannerAdController, activity, adInitializer, adOnStartManager);
  }
}
