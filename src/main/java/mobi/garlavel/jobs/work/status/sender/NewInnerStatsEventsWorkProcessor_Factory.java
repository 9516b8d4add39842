/*
 * Dagger factory that builds a NewInnerStatsEventsWorkProcessor around an EventsResultAnalytics
 * resolved from its provider. create() wraps the provider, and get() builds a new processor on
 * every call.
 */
package mobi.garlavel.jobs.work.status.sender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.jobs.analytics.EventsResultAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewInnerStatsEventsWorkProcessor_Factory implements Factory<NewInnerStatsEventsWorkProcessor> {
  private final Provider<EventsResultAnalytics> eventsResultAnalyticsProvider;

  public NewInnerStatsEventsWorkProcessor_Factory(
      Provider<EventsResultAnalytics> eventsResultAnalyticsProvider) {
    this.eventsResultAnalyticsProvider = eventsResultAnalyticsProvider;
  }

  /**
   * The analytics dependency is fetched at build time, not when the factory is created, so each
   * processor receives whatever the provider returns at that moment.
   */
  @Override
  public NewInnerStatsEventsWorkProcessor get() {
    return newInstance(eventsResultAnalyticsProvider.get());
  }

  public static NewInnerStatsEventsWorkProcessor_Factory create(
      Provider<EventsResultAnalytics> eventsResultAnalyticsProvider) {
    return new NewInnerStatsEventsWorkProcessor_Factory(eventsResultAnalyticsProvider);
  }

  public static NewInnerStatsEventsWorkProcessor newInstance(
      EventsResultAnalytics eventsResultAnalytics) {
    return new NewInnerStatsEventsWorkProcessor(eventsResultAnalytics);
  }
}
