/*
 * Builds RetentionNotificationHandler objects from four providers: app preferences, a notification
 * displayer proxy, an FCM data parser and a channel parameters parser. create or the constructor
 * stores them. Each get() reads one value from every provider in that order and forwards them by
 * position through newInstance to the handler constructor. Nothing is cached, so every get()
 * returns a new handler despite the Singleton scope named in the metadata.
 */
package mobi.garlavel.notifications.handlers.retention;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.notifications.channels.ChannelParametersParser;
import mobi.garlavel.notifications.data.FcmDataParser;
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RetentionNotificationHandler_Factory implements Factory<RetentionNotificationHandler> {
  /**
   * Prefs comes first among the dependencies, ahead of the three notification helpers shared with
   * the other handler factories.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider;

  private final Provider<FcmDataParser> fcmDataParserProvider;

  private final Provider<ChannelParametersParser> channelParametersParserProvider;

  public RetentionNotificationHandler_Factory(Provider<Prefs> prefsProvider,
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    this.prefsProvider = prefsProvider;
    this.notificationDisplayerProxyProvider = notificationDisplayerProxyProvider;
    this.fcmDataParserProvider = fcmDataParserProvider;
    this.channelParametersParserProvider = channelParametersParserProvider;
  }

  @Override
  public RetentionNotificationHandler get() {
    // Because all four argument types differ, a mismatch with newInstance's parameter order is
    // caught at compile time. A provider that throws aborts the call.
    return newInstance(prefsProvider.get(), notificationDisplayerProxyProvider.get(), fcmDataParserProvider.get(), channelParametersParserProvider.get());
  }

  public static RetentionNotificationHandler_Factory create(
      Provider<Prefs> prefsProvider,
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    return new RetentionNotificationHandler_Factory(prefsProvider, notificationDisplayerProxyProvider, fcmDataParserProvider, channelParametersParserProvider);
  }

  /**
   * Direct route for callers that hold the four dependencies, bypassing the providers.
   */
  public static RetentionNotificationHandler newInstance(Prefs prefs,
      NotificationDisplayerProxy notificationDisplayerProxy, FcmDataParser fcmDataParser,
      ChannelParametersParser channelParametersParser) {
    return new RetentionNotificationHandler(prefs, notificationDisplayerProxy, fcmDataParser, channelParametersParser);
  }
}
