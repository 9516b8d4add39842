/*
 * Supplies DwhOkHttpStatsTracker instances for dependency injection. get() pulls an
 * InnerEventsTracker from the held provider and passes it to newInstance, which calls the
 * constructor. No scope is declared in the metadata, so each get() call builds a fresh tracker.
 */
package mobi.garlavel.rest.logging.trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DwhOkHttpStatsTracker_Factory implements Factory<DwhOkHttpStatsTracker> {
  // This provider is queried once per get() call, and the factory keeps no tracker of its own.
  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  public DwhOkHttpStatsTracker_Factory(Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
  }

  @Override
  public DwhOkHttpStatsTracker get() {
    return newInstance(innerEventsTrackerProvider.get());
  }

  public static DwhOkHttpStatsTracker_Factory create(
      Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    return new DwhOkHttpStatsTracker_Factory(innerEventsTrackerProvider);
  }

  public static DwhOkHttpStatsTracker newInstance(InnerEventsTracker innerEventsTracker) {
    return new DwhOkHttpStatsTracker(innerEventsTracker);
  }
}
