/*
 * Creates the chat-invite notification handler from eight dependencies. The factory stores one
 * provider per dependency and asks none of them for a value until get(). get() pulls all eight in
 * constructor order and passes them to newInstance. get() keeps no instance, so each call builds a
 * new handler; the Singleton scope appears here only as annotation metadata. create() and the
 * public constructor build the factory the same way, and newInstance lets a caller supply ready
 * instances without providers.
 */
package mobi.garlavel.messenger2.notifications;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.ApplicationStateController;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion;
import mobi.garlavel.notifications.channels.ChannelParametersParser;
import mobi.garlavel.notifications.data.FcmDataParser;
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * The Singleton scope is recorded as metadata, and the empty qualifier list means no constructor
 * parameter carries a qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatInviteNotificationsHandler_Factory implements Factory<ChatInviteNotificationsHandler> {
  // Providers are stored without null checks and without being called. Building the factory
  // therefore resolves nothing, and a null provider only fails with a NullPointerException inside
  // get().
  private final Provider<Gson> gsonProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  private final Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider;

  private final Provider<NewChatCriterion> newChatCriterionProvider;

  private final Provider<FcmDataParser> fcmDataParserProvider;

  private final Provider<ChannelParametersParser> channelParametersParserProvider;

  public ChatInviteNotificationsHandler_Factory(Provider<Gson> gsonProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<NewChatCriterion> newChatCriterionProvider,
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
    this.notificationDisplayerProxyProvider = notificationDisplayerProxyProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.openChatEnabledCriterionProvider = openChatEnabledCriterionProvider;
    this.newChatCriterionProvider = newChatCriterionProvider;
    this.fcmDataParserProvider = fcmDataParserProvider;
    this.channelParametersParserProvider = channelParametersParserProvider;
  }

  @Override
  public ChatInviteNotificationsHandler get() {
    // Providers are called left to right in constructor order. If one throws, the later ones are
    // not called and no handler is created.
    return newInstance(gsonProvider.get(), applicationStateControllerProvider.get(), notificationDisplayerProxyProvider.get(), authSessionManagerProvider.get(), openChatEnabledCriterionProvider.get(), newChatCriterionProvider.get(), fcmDataParserProvider.get(), channelParametersParserProvider.get());
  }

  // Equivalent to the public constructor, taking the eight providers in the same order.
  public static ChatInviteNotificationsHandler_Factory create(Provider<Gson> gsonProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<NewChatCriterion> newChatCriterionProvider,
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    return new ChatInviteNotificationsHandler_Factory(gsonProvider, applicationStateControllerProvider, notificationDisplayerProxyProvider, authSessionManagerProvider, openChatEnabledCriterionProvider, newChatCriterionProvider, fcmDataParserProvider, channelParametersParserProvider);
  }

  // Bypasses the providers entirely: the caller's instances go straight to the handler constructor
  // in the same order, with openChatCriterion carrying the OpenChatEnabledCriterion.
  public static ChatInviteNotificationsHandler newInstance(Gson gson,
      ApplicationStateController applicationStateController,
      NotificationDisplayerProxy notificationDisplayerProxy,
      AuthSessionManager authSessionManager, OpenChatEnabledCriterion openChatCriterion,
      NewChatCriterion newChatCriterion, FcmDataParser fcmDataParser,
      ChannelParametersParser channelParametersParser) {
    return new ChatInviteNotificationsHandler(gson, applicationStateController, notificationDisplayerProxy, authSessionManager, openChatCriterion, newChatCriterion, fcmDataParser, channelParametersParser);
  }
}
