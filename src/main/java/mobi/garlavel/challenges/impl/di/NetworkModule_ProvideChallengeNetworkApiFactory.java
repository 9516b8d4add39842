/*
 * Turns a FeatureNetworkProvider into a ChallengeNetworkApi through
 * NetworkModule.provideChallengeNetworkApi. The network provider is resolved on each get() before
 * the module is called, and a null result from the module throws. The FeatureScope metadata
 * matches the DoubleCheck wrapping in the feature component, so the API is built once per
 * ChallengesComponentImpl.
 */
package mobi.garlavel.challenges.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.impl.remote.repository.ChallengeNetworkApi;
import mobi.garlavel.common.di.FeatureNetworkProvider;

@ScopeMetadata("mobi.garlavel.common.di.FeatureScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideChallengeNetworkApiFactory implements Factory<ChallengeNetworkApi> {
  private final NetworkModule module;

  private final Provider<FeatureNetworkProvider> networkProvider;

  public NetworkModule_ProvideChallengeNetworkApiFactory(NetworkModule module,
      Provider<FeatureNetworkProvider> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public ChallengeNetworkApi get() {
    // networkProvider.get() runs on every call. In the component that provider reads the
    // dependencies each time, so the one-time behaviour depends on the outer DoubleCheck.
    return provideChallengeNetworkApi(module, networkProvider.get());
  }

  public static NetworkModule_ProvideChallengeNetworkApiFactory create(NetworkModule module,
      Provider<FeatureNetworkProvider> networkProvider) {
    return new NetworkModule_ProvideChallengeNetworkApiFactory(module, networkProvider);
  }

  public static ChallengeNetworkApi provideChallengeNetworkApi(NetworkModule instance,
      FeatureNetworkProvider networkProvider) {
    // Kept static so callers holding a module and a network provider can build the API without
    // creating this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideChallengeNetworkApi(networkProvider));
  }
}
