/*
 * Builds StudioAdRewardedAnalytics objects around an InnerEventsTracker. get() resolves the
 * tracker provider and calls newInstance, which runs the constructor; the factory itself holds no
 * instance.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;

/**
 * The feature scope recorded here takes effect in DaggerStudioAdRewardedComponent, which wraps
 * this factory in DoubleCheck so that each component has one analytics object.
 */
@ScopeMetadata("mobi.garlavel.common.mobi.garlavel.studio.ad.di.StudioAdRewardedFeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class StudioAdRewardedAnalytics_Factory implements Factory<StudioAdRewardedAnalytics> {
  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  public StudioAdRewardedAnalytics_Factory(
      Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
  }

  @Override
  public StudioAdRewardedAnalytics get() {
    return newInstance(innerEventsTrackerProvider.get());
  }

  public static StudioAdRewardedAnalytics_Factory create(
      Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    return new StudioAdRewardedAnalytics_Factory(innerEventsTrackerProvider);
  }

  public static StudioAdRewardedAnalytics newInstance(InnerEventsTracker innerEventsTracker) {
    return new StudioAdRewardedAnalytics(innerEventsTracker);
  }
}
