/*
 * Builds NotificationActionsAnalytics objects for Dagger: get() asks its provider for an
 * InnerAnalytic and hands it to newInstance, which calls the constructor. The scope metadata
 * records Singleton, but this class holds no built instance, so every get() call constructs a new
 * NotificationActionsAnalytics.
 */
package mobi.garlavel.notifications.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationActionsAnalytics_Factory implements Factory<NotificationActionsAnalytics> {
  private final Provider<InnerAnalytic> analyticProvider;

  public NotificationActionsAnalytics_Factory(Provider<InnerAnalytic> analyticProvider) {
    this.analyticProvider = analyticProvider;
  }

  @Override
  public NotificationActionsAnalytics get() {
    // The provider is queried on each call, so whether the same InnerAnalytic is reused depends on
    // that binding, not on this factory.
    return newInstance(analyticProvider.get());
  }

  public static NotificationActionsAnalytics_Factory create(
      Provider<InnerAnalytic> analyticProvider) {
    return new NotificationActionsAnalytics_Factory(analyticProvider);
  }

  public static NotificationActionsAnalytics newInstance(InnerAnalytic analytic) {
    return new NotificationActionsAnalytics(analytic);
  }
}
