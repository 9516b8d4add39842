/*
 * Dagger factory that builds MaxBannerV2WaterfallAnalytics from an ad events tracker and an
 * experiments analytics object. get draws a value from each provider on every call and passes both
 * values to newInstance, so each call constructs a new analytics object, whatever the providers
 * themselves reuse. create only wraps the two providers, and newInstance builds directly from
 * values that are already resolved.
 */
package mobi.garlavel.main.ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker;
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaxBannerV2WaterfallAnalytics_Factory implements Factory<MaxBannerV2WaterfallAnalytics> {
  private final Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider;

  private final Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider;

  public MaxBannerV2WaterfallAnalytics_Factory(
      Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider) {
    this.adInnerEventsTrackerProvider = adInnerEventsTrackerProvider;
    this.experimentsAnalyticsProvider = experimentsAnalyticsProvider;
  }

  @Override
  public MaxBannerV2WaterfallAnalytics get() {
    // Providers are queried in constructor-argument order, the tracker first and then the
    // experiments analytics.
    return newInstance(adInnerEventsTrackerProvider.get(), experimentsAnalyticsProvider.get());
  }

  public static MaxBannerV2WaterfallAnalytics_Factory create(
      Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider) {
    return new MaxBannerV2WaterfallAnalytics_Factory(adInnerEventsTrackerProvider, experimentsAnalyticsProvider);
  }

  public static MaxBannerV2WaterfallAnalytics newInstance(AdInnerEventsTracker adInnerEventsTracker,
      GarlaVelExperimentsAnalytics experimentsAnalytics) {
    return new MaxBannerV2WaterfallAnalytics(adInnerEventsTracker, experimentsAnalytics);
  }
}
