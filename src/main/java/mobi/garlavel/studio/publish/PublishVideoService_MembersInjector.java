/*
 * Fills the six @Inject fields of PublishVideoService from providers held since construction.
 * injectMembers calls get() on every provider at the moment of injection and hands each value to a
 * static per-field method, so each call to it assigns freshly obtained values. The static methods
 * also let a caller set one field on its own, bypassing the providers. They write the service's
 * package-private fields directly, which works only because both classes are in the same package.
 */
package mobi.garlavel.studio.publish;

import android.app.NotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingBackgroundController;
import mobi.garlavel.notifications.PushNotificationHandler;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.privacy.PrivacyController;

@QualifierMetadata
@DaggerGenerated
public final class PublishVideoService_MembersInjector implements MembersInjector<PublishVideoService> {
  /**
   * One provider per injected field, stored but not called until injectMembers runs.
   */
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<NotificationChannelCreator> notificationChannelCreatorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<PublicationManager> publicationManagerProvider;

  private final Provider<ContentUploadingBackgroundController> contentUploadingBackgroundControllerProvider;

  /**
   * Only stores the providers; nothing is obtained from them here, so a provider can still be
   * unready at this point.
   */
  public PublishVideoService_MembersInjector(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<PublicationManager> publicationManagerProvider,
      Provider<ContentUploadingBackgroundController> contentUploadingBackgroundControllerProvider) {
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.notificationChannelCreatorProvider = notificationChannelCreatorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.publicationManagerProvider = publicationManagerProvider;
    this.contentUploadingBackgroundControllerProvider = contentUploadingBackgroundControllerProvider;
  }

  /**
   * Static factory that returns a new injector built with the same six providers in the same order
   * as the constructor.
   */
  public static MembersInjector<PublishVideoService> create(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<PublicationManager> publicationManagerProvider,
      Provider<ContentUploadingBackgroundController> contentUploadingBackgroundControllerProvider) {
    return new PublishVideoService_MembersInjector(pushNotificationHandlerProvider, notificationChannelCreatorProvider, notificationManagerProvider, privacyControllerProvider, publicationManagerProvider, contentUploadingBackgroundControllerProvider);
  }

  /**
   * Assigns the fields in their declaration order, calling each provider's get() once per
   * injection, so the service receives whatever values the providers return at that time.
   */
  @Override
  public void injectMembers(PublishVideoService instance) {
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectNotificationChannelCreator(instance, notificationChannelCreatorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectPrivacyController(instance, privacyControllerProvider.get());
    injectPublicationManager(instance, publicationManagerProvider.get());
    injectContentUploadingBackgroundController(instance, contentUploadingBackgroundControllerProvider.get());
  }

  /**
   * The annotation names the exact field this method writes, by its full class and field path.
   */
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishVideoService.pushNotificationHandler")
  public static void injectPushNotificationHandler(PublishVideoService instance,
      PushNotificationHandler mPushNotificationHandler) {
    instance.pushNotificationHandler = mPushNotificationHandler;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishVideoService.notificationChannelCreator")
  public static void injectNotificationChannelCreator(PublishVideoService instance,
      NotificationChannelCreator mNotificationChannelCreator) {
    instance.notificationChannelCreator = mNotificationChannelCreator;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishVideoService.notificationManager")
  public static void injectNotificationManager(PublishVideoService instance,
      NotificationManager mNotificationManager) {
    instance.notificationManager = mNotificationManager;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishVideoService.privacyController")
  public static void injectPrivacyController(PublishVideoService instance,
      PrivacyController mPrivacyController) {
    instance.privacyController = mPrivacyController;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishVideoService.publicationManager")
  public static void injectPublicationManager(PublishVideoService instance,
      PublicationManager mPublicationManager) {
    instance.publicationManager = mPublicationManager;
  }

  /**
   * Sets the controller whose status updates mark content upload errors during the service's
   * failure paths.
   */
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishVideoService.contentUploadingBackgroundController")
  public static void injectContentUploadingBackgroundController(PublishVideoService instance,
      ContentUploadingBackgroundController contentUploadingBackgroundController) {
    instance.contentUploadingBackgroundController = contentUploadingBackgroundController;
  }
}
