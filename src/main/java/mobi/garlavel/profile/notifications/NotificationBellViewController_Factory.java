/*
 * Dagger factory that builds a NotificationBellViewController from an updater provider and an
 * activity provider. get() asks each provider in turn and hands both to newInstance, which calls
 * the constructor. The ActivityScope in the metadata matches the controller's annotation, but this
 * factory itself creates a new controller on every get().
 */
package mobi.garlavel.profile.notifications;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationBellViewController_Factory implements Factory<NotificationBellViewController> {
  private final Provider<NotificationBellUpdater> updaterProvider;

  private final Provider<Activity> activityProvider;

  public NotificationBellViewController_Factory(Provider<NotificationBellUpdater> updaterProvider,
      Provider<Activity> activityProvider) {
    this.updaterProvider = updaterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public NotificationBellViewController get() {
    // The updater is obtained before the activity, in constructor parameter order.
    return newInstance(updaterProvider.get(), activityProvider.get());
  }

  public static NotificationBellViewController_Factory create(
      Provider<NotificationBellUpdater> updaterProvider, Provider<Activity> activityProvider) {
    return new NotificationBellViewController_Factory(updaterProvider, activityProvider);
  }

  // Static path for callers that already hold both dependencies and skip the providers.
  public static NotificationBellViewController newInstance(NotificationBellUpdater updater,
      Activity activity) {
    return new NotificationBellViewController(updater, activity);
  }
}
