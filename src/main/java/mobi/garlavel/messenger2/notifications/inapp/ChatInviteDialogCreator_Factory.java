/*
 * Builds the invite dialog creator from the current activity and the in-app notification
 * controller. It pulls both from providers on every get() and caches nothing; ActivityScope
 * appears only as annotation metadata.
 */
package mobi.garlavel.messenger2.notifications.inapp;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.InnerNotificationController;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatInviteDialogCreator_Factory implements Factory<ChatInviteDialogCreator> {
  // Typed as plain Activity, unlike the AppCompatActivity taken by the invite controller factory.
  private final Provider<Activity> activityProvider;

  private final Provider<InnerNotificationController> innerNotificationControllerProvider;

  public ChatInviteDialogCreator_Factory(Provider<Activity> activityProvider,
      Provider<InnerNotificationController> innerNotificationControllerProvider) {
    this.activityProvider = activityProvider;
    this.innerNotificationControllerProvider = innerNotificationControllerProvider;
  }

  @Override
  public ChatInviteDialogCreator get() {
    // The activity is requested before the notification controller; a throw from either leaves no
    // creator built.
    return newInstance(activityProvider.get(), innerNotificationControllerProvider.get());
  }

  public static ChatInviteDialogCreator_Factory create(Provider<Activity> activityProvider,
      Provider<InnerNotificationController> innerNotificationControllerProvider) {
    return new ChatInviteDialogCreator_Factory(activityProvider, innerNotificationControllerProvider);
  }

  // Skips the providers, for callers that already hold both instances.
  public static ChatInviteDialogCreator newInstance(Activity activity,
      InnerNotificationController innerNotificationController) {
    return new ChatInviteDialogCreator(activity, innerNotificationController);
  }
}
