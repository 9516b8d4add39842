/*
 * Creates BoostMemeNotificationHandler objects from three providers: an FCM data parser, a
 * notification displayer proxy and a channel parameters parser. The stored providers are queried
 * in that order on every get(). The results pass through newInstance to the handler constructor,
 * so each call produces a fresh handler even though the metadata names Singleton scope.
 */
package mobi.garlavel.notifications.handlers.inapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.channels.ChannelParametersParser;
import mobi.garlavel.notifications.data.FcmDataParser;
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BoostMemeNotificationHandler_Factory implements Factory<BoostMemeNotificationHandler> {
  private final Provider<FcmDataParser> fcmDataParserProvider;

  private final Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider;

  private final Provider<ChannelParametersParser> channelParametersParserProvider;

  /**
   * Providers are kept as given, with no null check; a null one surfaces only when get()
   * dereferences it.
   */
  public BoostMemeNotificationHandler_Factory(Provider<FcmDataParser> fcmDataParserProvider,
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    this.fcmDataParserProvider = fcmDataParserProvider;
    this.notificationDisplayerProxyProvider = notificationDisplayerProxyProvider;
    this.channelParametersParserProvider = channelParametersParserProvider;
  }

  @Override
  public BoostMemeNotificationHandler get() {
    // The three values are handed over by position and must line up with newInstance's parameters,
    // which share the order FCM parser, displayer proxy, channel parser.
    return newInstance(fcmDataParserProvider.get(), notificationDisplayerProxyProvider.get(), channelParametersParserProvider.get());
  }

  public static BoostMemeNotificationHandler_Factory create(
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    return new BoostMemeNotificationHandler_Factory(fcmDataParserProvider, notificationDisplayerProxyProvider, channelParametersParserProvider);
  }

  /**
   * Usable without providers when the caller already has the three dependencies.
   */
  public static BoostMemeNotificationHandler newInstance(FcmDataParser fcmDataParser,
      NotificationDisplayerProxy notificationDisplayerProxy,
      ChannelParametersParser channelParametersParser) {
    return new BoostMemeNotificationHandler(fcmDataParser, notificationDisplayerProxy, channelParametersParser);
  }
}
