/*
 * Supplies ChallengeStoreFactory objects wired to eleven dependencies: the MVIKotlin StoreFactory,
 * a KeeperFactory, rewarded-ad state and controller providers, an external navigator, the
 * challenge repository, invitation, prefs, analytics and auth-information providers, and a reducer
 * for ChallengeStore state and messages. create() keeps one Provider per dependency. Each get()
 * resolves all eleven and passes them to newInstance, which calls the constructor. Nothing is
 * cached here, so each get() returns a new ChallengeStoreFactory.
 */
package mobi.garlavel.challenges.impl.challenge.domain;

import com.arkivanov.mvikotlin.core.store.Reducer;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.ChallengeAnalyticsProvider;
import mobi.garlavel.challenges.api.di.ChallengePrefsProvider;
import mobi.garlavel.challenges.api.di.ChallengesAuthInformationProvider;
import mobi.garlavel.challenges.api.di.ChallengesExternalNavigator;
import mobi.garlavel.challenges.api.di.InvitationProvider;
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider;
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedStateProvider;
import mobi.garlavel.challenges.impl.remote.repository.ChallengeRepository;
import mobi.garlavel.common.di.KeeperFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeStoreFactory_Factory implements Factory<ChallengeStoreFactory> {
  /**
   * Source of the MVIKotlin StoreFactory that the built ChallengeStoreFactory receives as its
   * first constructor argument.
   */
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<KeeperFactory> keeperFactoryProvider;

  private final Provider<ChallengesRewardedStateProvider> rewardedStateProvider;

  private final Provider<ChallengesExternalNavigator> externalNavigatorProvider;

  private final Provider<ChallengeRepository> repositoryProvider;

  private final Provider<InvitationProvider> invitationProvider;

  private final Provider<ChallengePrefsProvider> prefsProvider;

  private final Provider<ChallengeAnalyticsProvider> analyticsProvider;

  private final Provider<ChallengesAuthInformationProvider> authInformationProvider;

  /**
   * Typed by the Reducer interface over ChallengeStore.State and ChallengeStore.Message rather
   * than by a concrete class, so whichever implementation the graph binds to that type is what the
   * built factory receives.
   */
  private final Provider<Reducer<ChallengeStore.State, ChallengeStore.Message>> reducerProvider;

  private final Provider<ChallengesRewardedControllerProvider> rewardedControllerProvider;

  /**
   * Only stores the providers; none is queried until get() runs, so building this factory has no
   * effect on the dependencies themselves.
   */
  public ChallengeStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<KeeperFactory> keeperFactoryProvider,
      Provider<ChallengesRewardedStateProvider> rewardedStateProvider,
      Provider<ChallengesExternalNavigator> externalNavigatorProvider,
      Provider<ChallengeRepository> repositoryProvider,
      Provider<InvitationProvider> invitationProvider,
      Provider<ChallengePrefsProvider> prefsProvider,
      Provider<ChallengeAnalyticsProvider> analyticsProvider,
      Provider<ChallengesAuthInformationProvider> authInformationProvider,
      Provider<Reducer<ChallengeStore.State, ChallengeStore.Message>> reducerProvider,
      Provider<ChallengesRewardedControllerProvider> rewardedControllerProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.keeperFactoryProvider = keeperFactoryProvider;
    this.rewardedStateProvider = rewardedStateProvider;
    this.externalNavigatorProvider = externalNavigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.invitationProvider = invitationProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.authInformationProvider = authInformationProvider;
    this.reducerProvider = reducerProvider;
    this.rewardedControllerProvider = rewardedControllerProvider;
  }

  @Override
  public ChallengeStoreFactory get() {
    // Arguments are evaluated left to right, so the providers are queried in field order, store
    // factory first and rewarded controller last. If one throws, the later providers are not
    // called and no ChallengeStoreFactory is built.
    return newInstance(storeFactoryProvider.get(), keeperFactoryProvider.get(), rewardedStateProvider.get(), externalNavigatorProvider.get(), repositoryProvider.get(), invitationProvider.get(), prefsProvider.get(), analyticsProvider.get(), authInformationProvider.get(), reducerProvider.get(), rewardedControllerProvider.get());
  }

  public static ChallengeStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<KeeperFactory> keeperFactoryProvider,
      Provider<ChallengesRewardedStateProvider> rewardedStateProvider,
      Provider<ChallengesExternalNavigator> externalNavigatorProvider,
      Provider<ChallengeRepository> repositoryProvider,
      Provider<InvitationProvider> invitationProvider,
      Provider<ChallengePrefsProvider> prefsProvider,
      Provider<ChallengeAnalyticsProvider> analyticsProvider,
      Provider<ChallengesAuthInformationProvider> authInformationProvider,
      Provider<Reducer<ChallengeStore.State, ChallengeStore.Message>> reducerProvider,
      Provider<ChallengesRewardedControllerProvider> rewardedControllerProvider) {
    // Static entry point for assembling the graph; it forwards the providers unchanged and in the
    // same order as the constructor.
    return new ChallengeStoreFactory_Factory(storeFactoryProvider, keeperFactoryProvider, rewardedStateProvider, externalNavigatorProvider, repositoryProvider, invitationProvider, prefsProvider, analyticsProvider, authInformationProvider, reducerProvider, rewardedControllerProvider);
  }

  /**
   * Lets callers build a ChallengeStoreFactory from ready values without providers, exactly as
   * get() does after resolving them.
   */
  public static ChallengeStoreFactory newInstance(StoreFactory storeFactory,
      KeeperFactory keeperFactory, ChallengesRewardedStateProvider rewardedStateProvider,
      ChallengesExternalNavigator externalNavigator, ChallengeRepository repository,
      InvitationProvider invitationProvider, ChallengePrefsProvider prefsProvider,
      ChallengeAnalyticsProvider analyticsProvider,
      ChallengesAuthInformationProvider authInformationProvider,
      Reducer<ChallengeStore.State, ChallengeStore.Message> reducer,
      ChallengesRewardedControllerProvider rewardedControllerProvider) {
    // The eleven parameters keep the exact order of the ChallengeStoreFactory constructor. All
    // eleven types are distinct, so a reordering in either place fails to compile rather than
    // silently swapping values.
    return new ChallengeStoreFactory(storeFactory, keeperFactory, rewardedStateProvider, externalNavigator, repository, invitationProvider, prefsProvider, analyticsProvider, authInformationProvider, reducer, rewardedControllerProvider);
  }
}
