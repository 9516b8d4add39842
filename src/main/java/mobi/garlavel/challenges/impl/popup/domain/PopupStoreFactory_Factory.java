/*
 * Supplies PopupStoreFactory objects. It holds providers for the MVIKotlin StoreFactory, the
 * challenge preferences, the challenge analytics and the KeeperFactory. Each get() pulls one value
 * from each provider and passes them to the PopupStoreFactory constructor through newInstance. The
 * empty ScopeMetadata records no scope for this binding, and the class itself keeps nothing, so
 * each get() builds a new PopupStoreFactory.
 */
package mobi.garlavel.challenges.impl.popup.domain;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.ChallengeAnalyticsProvider;
import mobi.garlavel.challenges.api.di.ChallengePrefsProvider;
import mobi.garlavel.common.di.KeeperFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PopupStoreFactory_Factory implements Factory<PopupStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<ChallengePrefsProvider> challengePrefsProvider;

  private final Provider<ChallengeAnalyticsProvider> challengeAnalyticsProvider;

  private final Provider<KeeperFactory> keeperFactoryProvider;

  public PopupStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<ChallengePrefsProvider> challengePrefsProvider,
      Provider<ChallengeAnalyticsProvider> challengeAnalyticsProvider,
      Provider<KeeperFactory> keeperFactoryProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.challengePrefsProvider = challengePrefsProvider;
    this.challengeAnalyticsProvider = challengeAnalyticsProvider;
    this.keeperFactoryProvider = keeperFactoryProvider;
  }

  @Override
  public PopupStoreFactory get() {
    // Each provider is called once per get(), in constructor order: store factory, preferences,
    // analytics, keeper factory. Because all four types differ, passing them in a mismatched order
    // would not compile.
    return newInstance(storeFactoryProvider.get(), challengePrefsProvider.get(), challengeAnalyticsProvider.get(), keeperFactoryProvider.get());
  }

  public static PopupStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<ChallengePrefsProvider> challengePrefsProvider,
      Provider<ChallengeAnalyticsProvider> challengeAnalyticsProvider,
      Provider<KeeperFactory> keeperFactoryProvider) {
    return new PopupStoreFactory_Factory(storeFactoryProvider, challengePrefsProvider, challengeAnalyticsProvider, keeperFactoryProvider);
  }

  // The KeeperFactory argument is named instanceKeeper here, after the constructor parameter. That
  // name plays no part in wiring, which matches by type since the annotations record no
  // qualifiers.
  public static PopupStoreFactory newInstance(StoreFactory storeFactory,
      ChallengePrefsProvider prefsProvider, ChallengeAnalyticsProvider analyticsProvider,
      KeeperFactory instanceKeeper) {
    return new PopupStoreFactory(storeFactory, prefsProvider, analyticsProvider, instanceKeeper);
  }
}
