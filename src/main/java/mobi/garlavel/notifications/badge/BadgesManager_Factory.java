/*
 * Builds BadgesManager objects for Dagger from three dependencies: a BadgeForceUpdateManager, a
 * NotificationCounterManager and a Context. create() only stores the three providers; nothing is
 * resolved until get(), which pulls one value from each and passes them to newInstance in
 * constructor order. The scope metadata records Singleton, yet the factory keeps no instance, so
 * repeated get() calls each construct a new BadgesManager.
 */
package mobi.garlavel.notifications.badge;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.main.menu.NotificationCounterManager;
import mobi.garlavel.notifications.badge.compat.BadgeForceUpdateManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BadgesManager_Factory implements Factory<BadgesManager> {
  private final Provider<BadgeForceUpdateManager> badgeForceUpdateManagerProvider;

  private final Provider<NotificationCounterManager> notificationCounterManagerProvider;

  private final Provider<Context> contextProvider;

  public BadgesManager_Factory(
      Provider<BadgeForceUpdateManager> badgeForceUpdateManagerProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<Context> contextProvider) {
    this.badgeForceUpdateManagerProvider = badgeForceUpdateManagerProvider;
    this.notificationCounterManagerProvider = notificationCounterManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BadgesManager get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order; if one
    // throws, the later providers are not called and no BadgesManager is built.
    return newInstance(
        badgeForceUpdateManagerProvider.get(),
        notificationCounterManagerProvider.get(),
        contextProvider.get());
  }

  public static BadgesManager_Factory create(
      Provider<BadgeForceUpdateManager> badgeForceUpdateManagerProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<Context> contextProvider) {
    return new BadgesManager_Factory(badgeForceUpdateManagerProvider, notificationCounterManagerProvider, contextProvider);
  }

  /**
   * Takes already-resolved dependencies, skipping every provider; get() also goes through here, so
   * constructor changes need editing in this one place.
   */
  public static BadgesManager newInstance(BadgeForceUpdateManager badgeForceUpdateManager,
      NotificationCounterManager notificationCounterManager, Context context) {
    return new BadgesManager(badgeForceUpdateManager, notificationCounterManager, context);
  }
}
