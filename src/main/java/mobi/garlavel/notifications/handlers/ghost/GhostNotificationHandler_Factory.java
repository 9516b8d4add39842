/*
 * Builds GhostNotificationHandler instances from seven providers covering badge criteria, badge
 * management, event tracking, push registration, FCM data parsing, audio and resources. create or
 * the constructor records the providers. get() draws one value from each in field order and hands
 * them to newInstance, which invokes the handler constructor with the same positional order. No
 * handler is cached here, so each get() returns a new object.
 */
package mobi.garlavel.notifications.handlers.ghost;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.audio.AudioController;
import mobi.garlavel.notifications.badge.BadgesManager;
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion;
import mobi.garlavel.notifications.data.FcmDataParser;
import mobi.garlavel.push.register.PushRegisterManager;
import mobi.garlavel.util.resources.ResourcesProvider;

/**
 * Despite the Singleton scope named in the metadata, nothing here enforces a single instance;
 * sharing one handler depends on the holder of this factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GhostNotificationHandler_Factory implements Factory<GhostNotificationHandler> {
  private final Provider<NotificationBadgeCriterion> criterionProvider;

  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<PushRegisterManager> pushRegisterManagerProvider;

  private final Provider<FcmDataParser> fcmDataParserProvider;

  private final Provider<AudioController> audioControllerProvider;

  /**
   * This field is named resourcesProvider but holds a Provider of ResourcesProvider, so
   * resourcesProvider.get() yields the ResourcesProvider dependency itself.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public GhostNotificationHandler_Factory(Provider<NotificationBadgeCriterion> criterionProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<PushRegisterManager> pushRegisterManagerProvider,
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.criterionProvider = criterionProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.pushRegisterManagerProvider = pushRegisterManagerProvider;
    this.fcmDataParserProvider = fcmDataParserProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GhostNotificationHandler get() {
    // Arguments go to newInstance strictly by position, so its parameter order and this call order
    // must stay aligned. An exception from any provider stops the handler from being built.
    return newInstance(criterionProvider.get(), badgesManagerProvider.get(), innerEventsTrackerProvider.get(), pushRegisterManagerProvider.get(), fcmDataParserProvider.get(), audioControllerProvider.get(), resourcesProvider.get());
  }

  public static GhostNotificationHandler_Factory create(
      Provider<NotificationBadgeCriterion> criterionProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<PushRegisterManager> pushRegisterManagerProvider,
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new GhostNotificationHandler_Factory(criterionProvider, badgesManagerProvider, innerEventsTrackerProvider, pushRegisterManagerProvider, fcmDataParserProvider, audioControllerProvider, resourcesProvider);
  }

  /**
   * Direct construction path for callers that already hold all seven dependencies.
   */
  public static GhostNotificationHandler newInstance(NotificationBadgeCriterion criterion,
      BadgesManager badgesManager, InnerEventsTracker innerEventsTracker,
      PushRegisterManager pushRegisterManager, FcmDataParser fcmDataParser,
      AudioController audioController, ResourcesProvider resourcesProvider) {
    return new GhostNotificationHandler(criterion, badgesManager, innerEventsTracker, pushRegisterManager, fcmDataParser, audioController, resourcesProvider);
  }
}
