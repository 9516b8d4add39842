/*
 * Dagger factory that builds a NotificationBellUpdater from an InnerAnalytic. get() asks the
 * stored provider for the analytic and passes it to newInstance, which calls the constructor, and
 * no scope is recorded in the metadata.
 */
package mobi.garlavel.profile.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationBellUpdater_Factory implements Factory<NotificationBellUpdater> {
  private final Provider<InnerAnalytic> innerAnalyticProvider;

  public NotificationBellUpdater_Factory(Provider<InnerAnalytic> innerAnalyticProvider) {
    this.innerAnalyticProvider = innerAnalyticProvider;
  }

  @Override
  public NotificationBellUpdater get() {
    // The provider is queried on every call, so each get() constructs a new updater around
    // whatever analytic the provider returns at that moment.
    return newInstance(innerAnalyticProvider.get());
  }

  public static NotificationBellUpdater_Factory create(
      Provider<InnerAnalytic> innerAnalyticProvider) {
    return new NotificationBellUpdater_Factory(innerAnalyticProvider);
  }

  // Static entry point that bypasses providers, for callers that already hold an InnerAnalytic.
  public static NotificationBellUpdater newInstance(InnerAnalytic innerAnalytic) {
    return new NotificationBellUpdater(innerAnalytic);
  }
}
