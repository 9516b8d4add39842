/*
 * Assigns each of PublishService's eight @Inject fields from a matching Provider. create and the
 * constructor only store the providers; injectMembers calls get() on each provider at injection
 * time and hands the value to a static per-field method that writes the package-private field
 * directly. Whether get() gives a new object or a shared one depends on how each provider is
 * bound. PublishService reaches this through Injector.getAppComponent().inject(this) in onCreate,
 * so all fields are set before onStartCommand runs.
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
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesRepository;

/**
 * Annotations that Dagger puts on generated code; the warnings are suppressed to allow raw and
 * unchecked provider types.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublishService_MembersInjector implements MembersInjector<PublishService> {
  // One provider per injected field, stored once and used on every injectMembers call.
  private final Provider<ProfileUpdateHelper> mProfileUpdateHelperProvider;

  private final Provider<PushNotificationHandler> mPushNotificationHandlerProvider;

  private final Provider<NotificationChannelCreator> mNotificationChannelCreatorProvider;

  private final Provider<NotificationManager> mNotificationManagerProvider;

  private final Provider<PrivacyController> mPrivacyControllerProvider;

  private final Provider<PublicationManager> mPublicationManagerProvider;

  private final Provider<PublishMemeCategoriesRepository> mPublishMemeCategoriesRepositoryProvider;

  private final Provider<ContentUploadingBackgroundController> contentUploadingBackgroundControllerProvider;

  // Stores the providers without calling them, so no dependency is created until injectMembers
  // runs.
  public PublishService_MembersInjector(Provider<ProfileUpdateHelper> mProfileUpdateHelperProvider,
      Provider<PushNotificationHandler> mPushNotificationHandlerProvider,
      Provider<NotificationChannelCreator> mNotificationChannelCreatorProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<PrivacyController> mPrivacyControllerProvider,
      Provider<PublicationManager> mPublicationManagerProvider,
      Provider<PublishMemeCategoriesRepository> mPublishMemeCategoriesRepositoryProvider,
      Provider<ContentUploadingBackgroundController> contentUploadingBackgroundControllerProvider) {
    this.mProfileUpdateHelperProvider = mProfileUpdateHelperProvider;
    this.mPushNotificationHandlerProvider = mPushNotificationHandlerProvider;
    this.mNotificationChannelCreatorProvider = mNotificationChannelCreatorProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mPrivacyControllerProvider = mPrivacyControllerProvider;
    this.mPublicationManagerProvider = mPublicationManagerProvider;
    this.mPublishMemeCategoriesRepositoryProvider = mPublishMemeCategoriesRepositoryProvider;
    this.contentUploadingBackgroundControllerProvider = contentUploadingBackgroundControllerProvider;
  }

  // Static factory that builds an injector from the same eight providers.
  public static MembersInjector<PublishService> create(
      Provider<ProfileUpdateHelper> mProfileUpdateHelperProvider,
      Provider<PushNotificationHandler> mPushNotificationHandlerProvider,
      Provider<NotificationChannelCreator> mNotificationChannelCreatorProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<PrivacyController> mPrivacyControllerProvider,
      Provider<PublicationManager> mPublicationManagerProvider,
      Provider<PublishMemeCategoriesRepository> mPublishMemeCategoriesRepositoryProvider,
      Provider<ContentUploadingBackgroundController> contentUploadingBackgroundControllerProvider) {
    return new PublishService_MembersInjector(mProfileUpdateHelperProvider, mPushNotificationHandlerProvider, mNotificationChannelCreatorProvider, mNotificationManagerProvider, mPrivacyControllerProvider, mPublicationManagerProvider, mPublishMemeCategoriesRepositoryProvider, contentUploadingBackgroundControllerProvider);
  }

  // Requests each dependency from its provider and assigns it, in the order the fields are
  // declared in PublishService.
  @Override
  public void injectMembers(PublishService instance) {
    // Each get() runs here at injection time, not when the injector is built.
    injectMProfileUpdateHelper(instance, mProfileUpdateHelperProvider.get());
    injectMPushNotificationHandler(instance, mPushNotificationHandlerProvider.get());
    injectMNotificationChannelCreator(instance, mNotificationChannelCreatorProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMPrivacyController(instance, mPrivacyControllerProvider.get());
    injectMPublicationManager(instance, mPublicationManagerProvider.get());
    injectMPublishMemeCategoriesRepository(instance, mPublishMemeCategoriesRepositoryProvider.get());
    injectContentUploadingBackgroundController(instance, contentUploadingBackgroundControllerProvider.get());
  }

  // Each static setter writes one field directly, which is possible because the fields are
  // package-private and this class is in the same package; the annotation records which field it
  // sets.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.mProfileUpdateHelper")
  public static void injectMProfileUpdateHelper(PublishService instance,
      ProfileUpdateHelper mProfileUpdateHelper) {
    instance.mProfileUpdateHelper = mProfileUpdateHelper;
  }

  // Sets the handler that builds the ongoing, success and failure notifications.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.mPushNotificationHandler")
  public static void injectMPushNotificationHandler(PublishService instance,
      PushNotificationHandler mPushNotificationHandler) {
    instance.mPushNotificationHandler = mPushNotificationHandler;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.mNotificationChannelCreator")
  public static void injectMNotificationChannelCreator(PublishService instance,
      NotificationChannelCreator mNotificationChannelCreator) {
    instance.mNotificationChannelCreator = mNotificationChannelCreator;
  }

  // Sets the system NotificationManager that handleMessage uses to cancel the ongoing
  // notification.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.mNotificationManager")
  public static void injectMNotificationManager(PublishService instance,
      NotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  // Sets the controller whose privacy check onStartCommand makes first.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.mPrivacyController")
  public static void injectMPrivacyController(PublishService instance,
      PrivacyController mPrivacyController) {
    instance.mPrivacyController = mPrivacyController;
  }

  // Sets the manager that receives the loading, success and error status of each publication.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.mPublicationManager")
  public static void injectMPublicationManager(PublishService instance,
      PublicationManager mPublicationManager) {
    instance.mPublicationManager = mPublicationManager;
  }

  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.mPublishMemeCategoriesRepository")
  public static void injectMPublishMemeCategoriesRepository(PublishService instance,
      PublishMemeCategoriesRepository mPublishMemeCategoriesRepository) {
    instance.mPublishMemeCategoriesRepository = mPublishMemeCategoriesRepository;
  }

  // Sets the controller whose status updates report each check's outcome for a studio content id.
  @InjectedFieldSignature("mobi.garlavel.studio.publish.PublishService.contentUploadingBackgroundController")
  public static void injectContentUploadingBackgroundController(PublishService instance,
      ContentUploadingBackgroundController contentUploadingBackgroundController) {
    instance.contentUploadingBackgroundController = contentUploadingBackgroundController;
  }
}
