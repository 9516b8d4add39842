/*
 * Fills the controller and displayer fields of an existing LoadThumbNotificationWork. Unlike the
 * service's injector, this one resolves both providers at once in injectMembers(), so the work
 * object holds real instances rather than Lazy wrappers. A failure to build either one surfaces
 * during injection.
 */
package mobi.garlavel.notifications.handlers.thumb;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.displayers.NotificationDisplayer;

@QualifierMetadata
@DaggerGenerated
public final class LoadThumbNotificationWork_MembersInjector implements MembersInjector<LoadThumbNotificationWork> {
  private final Provider<LoadThumbNotificationController> loadThumbNotificationControllerProvider;

  private final Provider<NotificationDisplayer> notificationDisplayerProvider;

  public LoadThumbNotificationWork_MembersInjector(
      Provider<LoadThumbNotificationController> loadThumbNotificationControllerProvider,
      Provider<NotificationDisplayer> notificationDisplayerProvider) {
    this.loadThumbNotificationControllerProvider = loadThumbNotificationControllerProvider;
    this.notificationDisplayerProvider = notificationDisplayerProvider;
  }

  public static MembersInjector<LoadThumbNotificationWork> create(
      Provider<LoadThumbNotificationController> loadThumbNotificationControllerProvider,
      Provider<NotificationDisplayer> notificationDisplayerProvider) {
    return new LoadThumbNotificationWork_MembersInjector(loadThumbNotificationControllerProvider, notificationDisplayerProvider);
  }

  @Override
  public void injectMembers(LoadThumbNotificationWork instance) {
    // The controller is fetched and written before the displayer is requested. If the displayer
    // provider throws, the controller field is already set while the displayer field keeps its
    // earlier value.
    injectLoadThumbNotificationController(instance, loadThumbNotificationControllerProvider.get());
    injectNotificationDisplayer(instance, notificationDisplayerProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.notifications.handlers.thumb.LoadThumbNotificationWork.loadThumbNotificationController")
  public static void injectLoadThumbNotificationController(LoadThumbNotificationWork instance,
      LoadThumbNotificationController loadThumbNotificationController) {
    // Plain assignment with no null check, so any value passed, including null when called
    // directly, becomes the field value.
    instance.loadThumbNotificationController = loadThumbNotificationController;
  }

  @InjectedFieldSignature("mobi.garlavel.notifications.handlers.thumb.LoadThumbNotificationWork.notificationDisplayer")
  public static void injectNotificationDisplayer(LoadThumbNotificationWork instance,
      NotificationDisplayer notificationDisplayer) {
    // Same direct write as the controller field. These static methods let a caller set one field
    // without running the other.
    instance.notificationDisplayer = notificationDisplayer;
  }
}
