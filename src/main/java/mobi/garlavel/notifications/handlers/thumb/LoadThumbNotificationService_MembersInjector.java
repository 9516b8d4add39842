/*
 * Fills the two injectable fields of an existing LoadThumbNotificationService, the controller and
 * the displayer, each as a Lazy over its provider. injectMembers() is the component's entry point,
 * while the two static inject methods each write one field and can be called alone. Because both
 * fields are Lazy, injection creates neither object; each is built on the first get() the service
 * makes.
 */
package mobi.garlavel.notifications.handlers.thumb;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.displayers.NotificationDisplayer;

@QualifierMetadata
@DaggerGenerated
public final class LoadThumbNotificationService_MembersInjector implements MembersInjector<LoadThumbNotificationService> {
  private final Provider<LoadThumbNotificationController> loadThumbNotificationControllerProvider;

  private final Provider<NotificationDisplayer> notificationDisplayerProvider;

  public LoadThumbNotificationService_MembersInjector(
      Provider<LoadThumbNotificationController> loadThumbNotificationControllerProvider,
      Provider<NotificationDisplayer> notificationDisplayerProvider) {
    this.loadThumbNotificationControllerProvider = loadThumbNotificationControllerProvider;
    this.notificationDisplayerProvider = notificationDisplayerProvider;
  }

  public static MembersInjector<LoadThumbNotificationService> create(
      Provider<LoadThumbNotificationController> loadThumbNotificationControllerProvider,
      Provider<NotificationDisplayer> notificationDisplayerProvider) {
    return new LoadThumbNotificationService_MembersInjector(loadThumbNotificationControllerProvider, notificationDisplayerProvider);
  }

  @Override
  public void injectMembers(LoadThumbNotificationService instance) {
    // New Lazy wrappers are made on every injectMembers call, so each service instance keeps its
    // own cached controller and displayer. Calling injectMembers again on the same instance
    // replaces both fields with new, unresolved wrappers.
    injectLoadThumbNotificationController(instance, DoubleCheck.lazy(loadThumbNotificationControllerProvider));
    injectNotificationDisplayer(instance, DoubleCheck.lazy(notificationDisplayerProvider));
  }

  @InjectedFieldSignature("mobi.garlavel.notifications.handlers.thumb.LoadThumbNotificationService.loadThumbNotificationController")
  public static void injectLoadThumbNotificationController(LoadThumbNotificationService instance,
      Lazy<LoadThumbNotificationController> loadThumbNotificationController) {
    // This writes the field directly, so the field must not be private on the service or this will
    // not compile.
    instance.loadThumbNotificationController = loadThumbNotificationController;
  }

  @InjectedFieldSignature("mobi.garlavel.notifications.handlers.thumb.LoadThumbNotificationService.notificationDisplayer")
  public static void injectNotificationDisplayer(LoadThumbNotificationService instance,
      Lazy<NotificationDisplayer> notificationDisplayer) {
    instance.notificationDisplayer = notificationDisplayer;
  }
}
