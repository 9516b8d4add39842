/*
 * Creates the chat notification handler from nine dependencies: seven are resolved eagerly and two
 * are handed over as lazy handles. get() pulls gson, the displayer proxy, the session manager, the
 * two chat criteria, the FCM parser and the channel parser from their providers. It wraps the
 * chat-icon navbar criterion and unread-count updater providers in DoubleCheck.lazy without
 * calling them. Those two are only built when the handler first asks for them, and each Lazy keeps
 * its first result. The factory itself caches no handler, so every get() returns a new one.
 */
package mobi.garlavel.messenger2.notifications;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.ab.ChatIconNavbarCriterion;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion;
import mobi.garlavel.notifications.channels.ChannelParametersParser;
import mobi.garlavel.notifications.data.FcmDataParser;
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * The Singleton scope is recorded as metadata only; no constructor parameter carries a qualifier.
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
public final class ChatNotificationsHandler_Factory implements Factory<ChatNotificationsHandler> {
  // Null providers are not rejected here; a null one only fails with a NullPointerException once
  // get() or a Lazy calls it.
  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider;

  private final Provider<NewChatCriterion> newChatCriterionProvider;

  private final Provider<FcmDataParser> fcmDataParserProvider;

  // get() never calls this provider directly; it reaches the handler only inside a Lazy.
  private final Provider<ChatIconNavbarCriterion> chatIconNavbarCriterionProvider;

  private final Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdaterProvider;

  private final Provider<ChannelParametersParser> channelParametersParserProvider;

  public ChatNotificationsHandler_Factory(Provider<Gson> gsonProvider,
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<NewChatCriterion> newChatCriterionProvider,
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<ChatIconNavbarCriterion> chatIconNavbarCriterionProvider,
      Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdaterProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationDisplayerProxyProvider = notificationDisplayerProxyProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.openChatEnabledCriterionProvider = openChatEnabledCriterionProvider;
    this.newChatCriterionProvider = newChatCriterionProvider;
    this.fcmDataParserProvider = fcmDataParserProvider;
    this.chatIconNavbarCriterionProvider = chatIconNavbarCriterionProvider;
    this.unreadCountMessagesUpdaterProvider = unreadCountMessagesUpdaterProvider;
    this.channelParametersParserProvider = channelParametersParserProvider;
  }

  @Override
  public ChatNotificationsHandler get() {
    // DoubleCheck.lazy makes a new Lazy on each get(). Two handlers built by this factory
    // therefore share a criterion or updater only if the underlying provider returns the same
    // object. The eager providers run in argument order, and one that throws stops construction
    // before the later ones are called.
    return newInstance(gsonProvider.get(), notificationDisplayerProxyProvider.get(), authSessionManagerProvider.get(), openChatEnabledCriterionProvider.get(), newChatCriterionProvider.get(), fcmDataParserProvider.get(), DoubleCheck.lazy(chatIconNavbarCriterionProvider), DoubleCheck.lazy(unreadCountMessagesUpdaterProvider), channelParametersParserProvider.get());
  }

  public static ChatNotificationsHandler_Factory create(Provider<Gson> gsonProvider,
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<OpenChatEnabledCriterion> openChatEnabledCriterionProvider,
      Provider<NewChatCriterion> newChatCriterionProvider,
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<ChatIconNavbarCriterion> chatIconNavbarCriterionProvider,
      Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdaterProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    return new ChatNotificationsHandler_Factory(gsonProvider, notificationDisplayerProxyProvider, authSessionManagerProvider, openChatEnabledCriterionProvider, newChatCriterionProvider, fcmDataParserProvider, chatIconNavbarCriterionProvider, unreadCountMessagesUpdaterProvider, channelParametersParserProvider);
  }

  // Takes the two deferred dependencies as Lazy, so a caller can pass either already-built or
  // deferred values; nothing is resolved here.
  public static ChatNotificationsHandler newInstance(Gson gson,
      NotificationDisplayerProxy notificationDisplayerProxy,
      AuthSessionManager authSessionManager, OpenChatEnabledCriterion openChatCriterion,
      NewChatCriterion newChatCriterion, FcmDataParser fcmDataParser,
      Lazy<ChatIconNavbarCriterion> chatIconNavbarCriterion,
      Lazy<UnreadCountMessagesUpdater> unreadCountMessagesUpdater,
      ChannelParametersParser channelParametersParser) {
    return new ChatNotificationsHandler(gson, notificationDisplayerProxy, authSessionManager, openChatCriterion, newChatCriterion, fcmDataParser, chatIconNavbarCriterion, unreadCountMessagesUpdater, channelParametersParser);
  }
}
