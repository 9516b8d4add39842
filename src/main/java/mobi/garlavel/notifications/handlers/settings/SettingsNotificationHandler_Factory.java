/*
 * Builds SettingsNotificationHandler objects for Dagger. It takes a parser, a Gson instance, a
 * displayer proxy and a channel-parameters parser from four providers and passes them to the
 * handler's constructor. The component gets this factory through create() and then calls get()
 * whenever it needs a handler. newInstance() does the same construction from values already in
 * hand, so it can be used without providers.
 */
package mobi.garlavel.notifications.handlers.settings;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.channels.ChannelParametersParser;
import mobi.garlavel.notifications.data.FcmDataParser;
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy;

/**
 * The scope metadata names Singleton, yet get() below builds a new handler on every call. Whether
 * a component holds one handler therefore depends on how it wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsNotificationHandler_Factory implements Factory<SettingsNotificationHandler> {
  private final Provider<FcmDataParser> fcmDataParserProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider;

  private final Provider<ChannelParametersParser> channelParametersParserProvider;

  public SettingsNotificationHandler_Factory(Provider<FcmDataParser> fcmDataParserProvider,
      Provider<Gson> gsonProvider,
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    this.fcmDataParserProvider = fcmDataParserProvider;
    this.gsonProvider = gsonProvider;
    this.notificationDisplayerProxyProvider = notificationDisplayerProxyProvider;
    this.channelParametersParserProvider = channelParametersParserProvider;
  }

  @Override
  public SettingsNotificationHandler get() {
    // Each provider is resolved at once here, in argument order, so a failure to build any
    // dependency shows up before the handler is built. No argument is wrapped in Lazy.
    return newInstance(fcmDataParserProvider.get(), gsonProvider.get(), notificationDisplayerProxyProvider.get(), channelParametersParserProvider.get());
  }

  public static SettingsNotificationHandler_Factory create(
      Provider<FcmDataParser> fcmDataParserProvider, Provider<Gson> gsonProvider,
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    return new SettingsNotificationHandler_Factory(fcmDataParserProvider, gsonProvider, notificationDisplayerProxyProvider, channelParametersParserProvider);
  }

  public static SettingsNotificationHandler newInstance(FcmDataParser fcmDataParser, Gson gson,
      NotificationDisplayerProxy notificationDisplayerProxy,
      ChannelParametersParser channelParametersParser) {
    return new SettingsNotificationHandler(fcmDataParser, gson, notificationDisplayerProxy, channelParametersParser);
  }
}
