/*
 * Builds a ShopStoreFactory from twelve dependencies: the MVIKotlin StoreFactory, a KeeperFactory,
 * the ShopReducer, the repository, several shop API providers, coroutine dispatchers and
 * experiments. The factory keeps only Provider handles. get() resolves all of them on each call
 * and passes the results to newInstance, which calls the constructor. Nothing is cached at this
 * level, so whether two calls share a ShopStoreFactory or any of its dependencies depends on how
 * those providers are bound.
 */
package mobi.garlavel.shop.impl.main.domain;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.di.KeeperFactory;
import mobi.garlavel.shop.api.di.ExperimentsProvider;
import mobi.garlavel.shop.api.di.ShopAnalyticsProvider;
import mobi.garlavel.shop.api.di.ShopAuthInformationProvider;
import mobi.garlavel.shop.api.di.ShopExternalNavigator;
import mobi.garlavel.shop.api.di.ShopInvitationProvider;
import mobi.garlavel.shop.api.di.ShopRewardedAdApi;
import mobi.garlavel.shop.api.di.ShopRewardedStateProvider;
import mobi.garlavel.shop.impl.remote.repository.ShopRepository;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopStoreFactory_Factory implements Factory<ShopStoreFactory> {
  // Each field mirrors one constructor parameter of ShopStoreFactory, and the constructor,
  // create() and newInstance() list them in the same positional order, so adding a dependency
  // means touching all four places.
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<KeeperFactory> keeperFactoryProvider;

  // Can be supplied by ShopReducer_Factory, whose get() builds a fresh reducer on every call.
  private final Provider<ShopReducer> reducerProvider;

  private final Provider<ShopRepository> repositoryProvider;

  private final Provider<ShopInvitationProvider> invitationProvider;

  private final Provider<ShopRewardedStateProvider> rewardedStateProvider;

  // The ShopRewardedAdApi type is also requested by ShopFragment, ShopStateToModelTransformer and
  // ShopControllerImpl, and whether they all see one object depends on how it is bound.
  private final Provider<ShopRewardedAdApi> rewardedAdApiProvider;

  private final Provider<ShopAuthInformationProvider> authInformationProvider;

  private final Provider<ShopExternalNavigator> externalNavigatorProvider;

  private final Provider<ShopAnalyticsProvider> analyticsProvider;

  private final Provider<CoroutinesDispatchersProvider> dispatchersProvider;

  private final Provider<ExperimentsProvider> experimentsProvider;

  public ShopStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<KeeperFactory> keeperFactoryProvider, Provider<ShopReducer> reducerProvider,
      Provider<ShopRepository> repositoryProvider,
      Provider<ShopInvitationProvider> invitationProvider,
      Provider<ShopRewardedStateProvider> rewardedStateProvider,
      Provider<ShopRewardedAdApi> rewardedAdApiProvider,
      Provider<ShopAuthInformationProvider> authInformationProvider,
      Provider<ShopExternalNavigator> externalNavigatorProvider,
      Provider<ShopAnalyticsProvider> analyticsProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider,
      Provider<ExperimentsProvider> experimentsProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.keeperFactoryProvider = keeperFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.repositoryProvider = repositoryProvider;
    this.invitationProvider = invitationProvider;
    this.rewardedStateProvider = rewardedStateProvider;
    this.rewardedAdApiProvider = rewardedAdApiProvider;
    this.authInformationProvider = authInformationProvider;
    this.externalNavigatorProvider = externalNavigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.experimentsProvider = experimentsProvider;
  }

  @Override
  public ShopStoreFactory get() {
    // Providers are resolved left to right in parameter order, so a provider that throws stops the
    // build before any later provider is queried, and no ShopStoreFactory is created.
    return newInstance(storeFactoryProvider.get(), keeperFactoryProvider.get(), reducerProvider.get(), repositoryProvider.get(), invitationProvider.get(), rewardedStateProvider.get(), rewardedAdApiProvider.get(), authInformationProvider.get(), externalNavigatorProvider.get(), analyticsProvider.get(), dispatchersProvider.get(), experimentsProvider.get());
  }

  // Only stores the providers; none of them is queried until get() is called.
  public static ShopStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<KeeperFactory> keeperFactoryProvider, Provider<ShopReducer> reducerProvider,
      Provider<ShopRepository> repositoryProvider,
      Provider<ShopInvitationProvider> invitationProvider,
      Provider<ShopRewardedStateProvider> rewardedStateProvider,
      Provider<ShopRewardedAdApi> rewardedAdApiProvider,
      Provider<ShopAuthInformationProvider> authInformationProvider,
      Provider<ShopExternalNavigator> externalNavigatorProvider,
      Provider<ShopAnalyticsProvider> analyticsProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider,
      Provider<ExperimentsProvider> experimentsProvider) {
    return new ShopStoreFactory_Factory(storeFactoryProvider, keeperFactoryProvider, reducerProvider, repositoryProvider, invitationProvider, rewardedStateProvider, rewardedAdApiProvider, authInformationProvider, externalNavigatorProvider, analyticsProvider, dispatchersProvider, experimentsProvider);
  }

  // Builds directly from already resolved objects, and get() goes through this method too, so both
  // routes share one constructor call. All twelve parameter types differ, so passing arguments in
  // the wrong order fails to compile instead of silently swapping dependencies.
  public static ShopStoreFactory newInstance(StoreFactory storeFactory, KeeperFactory keeperFactory,
      ShopReducer reducer, ShopRepository repository, ShopInvitationProvider invitationProvider,
      ShopRewardedStateProvider rewardedStateProvider, ShopRewardedAdApi rewardedAdApi,
      ShopAuthInformationProvider authInformationProvider,
      ShopExternalNavigator externalNavigator, ShopAnalyticsProvider analyticsProvider,
      CoroutinesDispatchersProvider dispatchersProvider, ExperimentsProvider experimentsProvider) {
    return new ShopStoreFactory(storeFactory, keeperFactory, reducer, repository, invitationProvider, rewardedStateProvider, rewardedAdApi, authInformationProvider, externalNavigator, analyticsProvider, dispatchersProvider, experimentsProvider);
  }
}
