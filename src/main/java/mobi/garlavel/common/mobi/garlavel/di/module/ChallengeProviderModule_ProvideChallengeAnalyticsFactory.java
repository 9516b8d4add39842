/*
 * Supplies a ChallengeAnalyticsProvider by fetching an InnerEventsTracker from its provider on
 * each get and handing it to ChallengeProviderModule.provideChallengeAnalytics. create only stores
 * the module and the provider, so nothing is resolved until get runs. The static helper throws
 * NullPointerException with a fixed message if the module returns null.
 */
package mobi.garlavel.common.mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.challenges.api.di.ChallengeAnalyticsProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeProviderModule_ProvideChallengeAnalyticsFactory implements Factory<ChallengeAnalyticsProvider> {
  private final ChallengeProviderModule module;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  public ChallengeProviderModule_ProvideChallengeAnalyticsFactory(ChallengeProviderModule module,
      Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    this.module = module;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
  }

  @Override
  public ChallengeAnalyticsProvider get() {
    return provideChallengeAnalytics(module, innerEventsTrackerProvider.get());
  }

  public static ChallengeProviderModule_ProvideChallengeAnalyticsFactory create(
      ChallengeProviderModule module, Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    return new ChallengeProviderModule_ProvideChallengeAnalyticsFactory(module, innerEventsTrackerProvider);
  }

  public static ChallengeAnalyticsProvider provideChallengeAnalytics(ChallengeProviderModule module,
      InnerEventsTracker innerEventsTracker) {
    // checkNotNull returns its argument unchanged when it is non-null, so the module's instance
    // passes straight through. A null means the @Provides method broke its non-null contract.
    return Preconditions.checkNotNull(module.provideChallengeAnalytics(innerEventsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
