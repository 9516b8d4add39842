/*
 * Builds StatsMenuActionListener objects from an InnerAnalytic and a StudioAnalyticsManager. get()
 * resolves the analytic provider, then the studio analytics provider, and hands both to
 * newInstance, which calls the constructor; create wraps the providers into a factory. The empty
 * ScopeMetadata marks the listener as unscoped, and this class never caches, so each get() returns
 * a new listener.
 */
package mobi.garlavel.main.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.studio.StudioAnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatsMenuActionListener_Factory implements Factory<StatsMenuActionListener> {
  private final Provider<InnerAnalytic> analyticProvider;

  private final Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider;

  public StatsMenuActionListener_Factory(Provider<InnerAnalytic> analyticProvider,
      Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider) {
    this.analyticProvider = analyticProvider;
    this.studioAnalyticsManagerProvider = studioAnalyticsManagerProvider;
  }

  @Override
  public StatsMenuActionListener get() {
    // Both providers are queried on every call, so listeners share a dependency only if its
    // provider returns the same object each time.
    return newInstance(analyticProvider.get(), studioAnalyticsManagerProvider.get());
  }

  public static StatsMenuActionListener_Factory create(Provider<InnerAnalytic> analyticProvider,
      Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider) {
    return new StatsMenuActionListener_Factory(analyticProvider, studioAnalyticsManagerProvider);
  }

  public static StatsMenuActionListener newInstance(InnerAnalytic analytic,
      StudioAnalyticsManager studioAnalyticsManager) {
    return new StatsMenuActionListener(analytic, studioAnalyticsManager);
  }
}
