/*
 * Dagger factory for MaxNativeWaterfallAnalytics, whose only dependency is an ad events tracker.
 * get resolves the tracker from its provider on every call and hands it to newInstance. create
 * wraps the provider, and newInstance constructs from a tracker that is already resolved.
 */
package mobi.garlavel.main.ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaxNativeWaterfallAnalytics_Factory implements Factory<MaxNativeWaterfallAnalytics> {
  private final Provider<AdInnerEventsTracker> adEventsTrackerProvider;

  public MaxNativeWaterfallAnalytics_Factory(Provider<AdInnerEventsTracker> adEventsTrackerProvider) {
    this.adEventsTrackerProvider = adEventsTrackerProvider;
  }

  @Override
  public MaxNativeWaterfallAnalytics get() {
    return newInstance(adEventsTrackerProvider.get());
  }

  public static MaxNativeWaterfallAnalytics_Factory create(
      Provider<AdInnerEventsTracker> adEventsTrackerProvider) {
    return new MaxNativeWaterfallAnalytics_Factory(adEventsTrackerProvider);
  }

  /**
   * Usable without any provider when the tracker is already at hand.
   */
  public static MaxNativeWaterfallAnalytics newInstance(AdInnerEventsTracker adEventsTracker) {
    return new MaxNativeWaterfallAnalytics(adEventsTracker);
  }
}
