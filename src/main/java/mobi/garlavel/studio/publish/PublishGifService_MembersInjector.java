/*
 * Fills the six @Inject fields of PublishGifService from one Provider each. injectMembers calls
 * every provider's get() once per service instance and assigns the results through the static
 * inject methods. Those methods write the package-private fields directly, which is why this class
 * sits in the service's package. The static create method builds the injector from the same
 * providers in the same order.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublishGifService_MembersInjector implements MembersInjector<PublishGifService> {
  // One provider for each injected field, held for the injector's lifetime and asked again on
  // every injectMembers call.
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<NotificationChannelCreator> notificationChannelCreatorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<PublicationManager> publicationManagerProvider;

  private final Provider<ContentUploadingBackgroundController> contentUploadingBackgroundControllerProvider;

  // The providers are stored without being called, so no dependency is created until injectMembers
  // runs.
  public PublishGifService_MembersInjector(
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

  // Works the same as the constructor, and the argument order must match the field order here.
  public static MembersInjector<PublishGifService> create(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<PublicationManager> publicationManagerProvider,
      Provider<ContentUploadingBackgroundController> contentUploadingBackgroundControllerProvider) {
    return new PublishGifService_MembersInjector(pushNotificationHandlerProvider, notificationChannelCreatorProvider, notificationManagerProvider, privacyControllerProvider, publicationManagerProvider, contentUploadingBackgroundControllerProvider);
  }

  // Fields are assigned in declaration order. Each get() runs once per instance, so a provider
  // that returns new objects gives each service its own copies.
  @Override
  public void injectMembers(PublishGifService instance) {
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectNotificationChannelCreator(instance, notificationChannelCreatorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectPrivacyController(instance, privacyControllerProvider.get());
    injectPublicationManager(instance, publicationManagerProvider.get());
    injectContentUploadingBackgroundController(instance, contentUploadingBackgroundControllerProvider.get());
  }

  // Each static injector only assigns and does no null check, so a null from a provider leaves the
  // field null; the annotation records which field it targets.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishGifService.pushNotificationHandler")
  public static void injectPushNotificationHandler(PublishGifService instance,
      PushNotificationHandler mPushNotificationHandler) {
    instance.pushNotificationHandler = mPushNotificationHandler;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishGifService.notificationChannelCreator")
  public static void injectNotificationChannelCreator(PublishGifService instance,
      NotificationChannelCreator mNotificationChannelCreator) {
    instance.notificationChannelCreator = mNotificationChannelCreator;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishGifService.notificationManager")
  public static void injectNotificationManager(PublishGifService instance,
      NotificationManager mNotificationManager) {
    instance.notificationManager = mNotificationManager;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishGifService.privacyController")
  public static void injectPrivacyController(PublishGifService instance,
      PrivacyController mPrivacyController) {
    instance.privacyController = mPrivacyController;
  }

  // The same pattern applies to the publication manager, which onHandleIntent updates with error
  // text.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishGifService.publicationManager")
  public static void injectPublicationManager(PublishGifService instance,
      PublicationManager mPublicationManager) {
    instance.publicationManager = mPublicationManager;
  }

  // This writes the controller that receives error statuses keyed by studio content id.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishGifService.contentUploadingBackgroundController")
  public static void injectContentUploadingBackgroundController(PublishGifService instance,
      ContentUploadingBackgroundController contentUploadingBackgroundController) {
    instance.contentUploadingBackgroundController = contentUploadingBackgroundController;
  }
}
