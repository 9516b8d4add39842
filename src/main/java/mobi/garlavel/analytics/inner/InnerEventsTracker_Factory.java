/*
 * Builds InnerEventsTracker instances for Dagger from an InnerStat, an InnerAnalyticsMapper and a
 * ConnectivityMonitor. create() keeps the three providers, get() pulls one value from each in that
 * order, and newInstance passes them straight to the constructor. No scope is declared, so each
 * get() returns a separate tracker.
 */
package mobi.garlavel.analytics.inner;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InnerEventsTracker_Factory implements Factory<InnerEventsTracker> {
  private final Provider<InnerStat> statProvider;

  private final Provider<InnerAnalyticsMapper> mapperProvider;

  private final Provider<ConnectivityMonitor> monitorProvider;

  public InnerEventsTracker_Factory(Provider<InnerStat> statProvider,
      Provider<InnerAnalyticsMapper> mapperProvider,
      Provider<ConnectivityMonitor> monitorProvider) {
    this.statProvider = statProvider;
    this.mapperProvider = mapperProvider;
    this.monitorProvider = monitorProvider;
  }

  @Override
  public InnerEventsTracker get() {
    // Each call builds a new tracker around whatever stat, mapper and monitor the providers return
    // at that moment.
    return newInstance(statProvider.get(), mapperProvider.get(), monitorProvider.get());
  }

  public static InnerEventsTracker_Factory create(Provider<InnerStat> statProvider,
      Provider<InnerAnalyticsMapper> mapperProvider,
      Provider<ConnectivityMonitor> monitorProvider) {
    return new InnerEventsTracker_Factory(statProvider, mapperProvider, monitorProvider);
  }

  public static InnerEventsTracker newInstance(InnerStat stat, InnerAnalyticsMapper mapper,
      ConnectivityMonitor monitor) {
    return new InnerEventsTracker(stat, mapper, monitor);
  }
}
