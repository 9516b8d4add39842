/*
 * Dagger factory for MiteZaImpressionListenerProvider. It stores three providers: the inner ad
 * events tracker, the experiments analytics and the logs facade. Each get() asks all three for
 * values and passes them, in that order, to the constructor. create wraps existing providers in a
 * new factory, and newInstance builds the target from objects already in hand. The three lists
 * must stay in the same positional order as the target's constructor, because nothing else ties a
 * provider to its parameter.
 */
package mobi.garlavel.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker;
import mobi.garlavel.analytics.logs.LogsFacade;
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics;

/**
 * Marked as a singleton, yet get() constructs a new MiteZaImpressionListenerProvider each time.
 * Sharing one instance depends on the component caching the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiteZaImpressionListenerProvider_Factory implements Factory<MiteZaImpressionListenerProvider> {
  // Fetched anew on each get() call; whether the same tracker comes back depends on that
  // provider's own binding.
  private final Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider;

  private final Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider;

  private final Provider<LogsFacade> logsFacadeProvider;

  public MiteZaImpressionListenerProvider_Factory(
      Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
      Provider<LogsFacade> logsFacadeProvider) {
    this.adInnerEventsTrackerProvider = adInnerEventsTrackerProvider;
    this.experimentsAnalyticsProvider = experimentsAnalyticsProvider;
    this.logsFacadeProvider = logsFacadeProvider;
  }

  // The arguments are requested in the same order as the constructor parameters: tracker,
  // analytics, then logs facade.
  @Override
  public MiteZaImpressionListenerProvider get() {
    return newInstance(adInnerEventsTrackerProvider.get(), experimentsAnalyticsProvider.get(), logsFacadeProvider.get());
  }

  public static MiteZaImpressionListenerProvider_Factory create(
      Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
      Provider<LogsFacade> logsFacadeProvider) {
    return new MiteZaImpressionListenerProvider_Factory(adInnerEventsTrackerProvider, experimentsAnalyticsProvider, logsFacadeProvider);
  }

  // Takes plain instances instead of providers, so no provider lookup happens on this path.
  public static MiteZaImpressionListenerProvider newInstance(
      AdInnerEventsTracker adInnerEventsTracker,
      GarlaVelExperimentsAnalytics experimentsAnalytics, LogsFacade logsFacade) {
    return new MiteZaImpressionListenerProvider(adInnerEventsTracker, experimentsAnalytics, logsFacade);
  }
}
