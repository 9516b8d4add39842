/*
 * Builds NewsMenuBadgeRepository around a NotificationCounterManager. get() resolves the manager
 * and passes it through newInstance to the constructor, and create() wraps a provider into this
 * factory.
 */
package mobi.garlavel.main.toolbar.ab.badge.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.main.menu.NotificationCounterManager;

/**
 * Unscoped, so each get() yields a new repository, although the manager it receives may be shared
 * if that manager's own provider is scoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsMenuBadgeRepository_Factory implements Factory<NewsMenuBadgeRepository> {
  private final Provider<NotificationCounterManager> notificationCounterManagerProvider;

  public NewsMenuBadgeRepository_Factory(
      Provider<NotificationCounterManager> notificationCounterManagerProvider) {
    this.notificationCounterManagerProvider = notificationCounterManagerProvider;
  }

  @Override
  public NewsMenuBadgeRepository get() {
    return newInstance(notificationCounterManagerProvider.get());
  }

  public static NewsMenuBadgeRepository_Factory create(
      Provider<NotificationCounterManager> notificationCounterManagerProvider) {
    return new NewsMenuBadgeRepository_Factory(notificationCounterManagerProvider);
  }

  // Direct construction path for callers that already hold a resolved manager.
  public static NewsMenuBadgeRepository newInstance(
      NotificationCounterManager notificationCounterManager) {
    return new NewsMenuBadgeRepository(notificationCounterManager);
  }
}
