/*
 * Creates OnboardingTongueStoreFactory objects for Dagger from seven providers: the MVIKotlin
 * StoreFactory, the Essenty InstanceKeeper and StateKeeper, the coroutine dispatchers, the
 * analytics, the experiment manager and resources. create only saves the providers. Each get call
 * resolves all seven and passes them to newInstance, which calls the constructor. Whether two
 * store factories share an analytics object or an experiment manager depends only on how those
 * providers were wrapped by the component.
 */
package mobi.garlavel.onboarding.tongue.store;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.onboarding.tongue.OnboardingTongueExperimentManager;
import mobi.garlavel.onboarding.tongue.analytics.OnboardingTongueAnalytics;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;
import mobi.garlavel.util.resources.ResourcesProvider;

/**
 * Because of this recorded fragment scope, the component wraps this factory in DoubleCheck, so get
 * is reached at most once per component.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class OnboardingTongueStoreFactory_Factory implements Factory<OnboardingTongueStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<InstanceKeeper> instanceKeeperProvider;

  private final Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

  private final Provider<OnboardingTongueAnalytics> analyticsProvider;

  private final Provider<OnboardingTongueExperimentManager> experimentManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<StateKeeper> stateKeeperProvider;

  public OnboardingTongueStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<InstanceKeeper> instanceKeeperProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<OnboardingTongueAnalytics> analyticsProvider,
      Provider<OnboardingTongueExperimentManager> experimentManagerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<StateKeeper> stateKeeperProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.instanceKeeperProvider = instanceKeeperProvider;
    this.coroutinesDispatchersProvider = coroutinesDispatchersProvider;
    this.analyticsProvider = analyticsProvider;
    this.experimentManagerProvider = experimentManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.stateKeeperProvider = stateKeeperProvider;
  }

  @Override
  public OnboardingTongueStoreFactory get() {
    // The arguments are resolved left to right, in the constructor's parameter order, and a new
    // store factory is built on every call; a provider that throws stops the build before the
    // constructor runs.
    return newInstance(storeFactoryProvider.get(), instanceKeeperProvider.get(), coroutinesDispatchersProvider.get(), analyticsProvider.get(), experimentManagerProvider.get(), resourcesProvider.get(), stateKeeperProvider.get());
  }

  public static OnboardingTongueStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<InstanceKeeper> instanceKeeperProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<OnboardingTongueAnalytics> analyticsProvider,
      Provider<OnboardingTongueExperimentManager> experimentManagerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<StateKeeper> stateKeeperProvider) {
    return new OnboardingTongueStoreFactory_Factory(storeFactoryProvider, instanceKeeperProvider, coroutinesDispatchersProvider, analyticsProvider, experimentManagerProvider, resourcesProvider, stateKeeperProvider);
  }

  /**
   * Takes values already resolved, so callers outside Dagger can build the store factory without
   * any providers.
   */
  public static OnboardingTongueStoreFactory newInstance(StoreFactory storeFactory,
      InstanceKeeper instanceKeeper, CoroutinesDispatchersProvider coroutinesDispatchersProvider,
      OnboardingTongueAnalytics analytics,
      OnboardingTongueExperimentManager experimentManager, ResourcesProvider resourcesProvider,
      StateKeeper stateKeeper) {
    return new OnboardingTongueStoreFactory(storeFactory, instanceKeeper, coroutinesDispatchersProvider, analytics, experimentManager, resourcesProvider, stateKeeper);
  }
}
