/*
 * Builds InnerAnalytic instances for Dagger by combining an InnerEventsTracker with an
 * InnerAnalyticsHelper. get() asks both providers for a value and passes them to newInstance,
 * tracker first and helper second, matching the constructor. The class is tagged with Singleton
 * scope, but the factory itself constructs a new InnerAnalytic on every get(), so any reuse is
 * left to whoever holds the factory.
 */
package mobi.garlavel.analytics.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InnerAnalytic_Factory implements Factory<InnerAnalytic> {
  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<InnerAnalyticsHelper> helperProvider;

  public InnerAnalytic_Factory(Provider<InnerEventsTracker> trackerProvider,
      Provider<InnerAnalyticsHelper> helperProvider) {
    this.trackerProvider = trackerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public InnerAnalytic get() {
    return newInstance(trackerProvider.get(), helperProvider.get());
  }

  public static InnerAnalytic_Factory create(Provider<InnerEventsTracker> trackerProvider,
      Provider<InnerAnalyticsHelper> helperProvider) {
    return new InnerAnalytic_Factory(trackerProvider, helperProvider);
  }

  public static InnerAnalytic newInstance(InnerEventsTracker tracker,
      InnerAnalyticsHelper helper) {
    return new InnerAnalytic(tracker, helper);
  }
}
