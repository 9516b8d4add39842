/*
 * Produces ProfileNotificationHandler objects from three providers: a notification displayer
 * proxy, an FCM data parser and a channel parameters parser. get() pulls one value from each, in
 * that order, and passes them to newInstance, which calls the handler constructor. No instance is
 * retained, so single-instance use relies on the factory's holder despite the Singleton scope in
 * the metadata.
 */
package mobi.garlavel.notifications.handlers.profile;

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
public final class ProfileNotificationHandler_Factory implements Factory<ProfileNotificationHandler> {
  private final Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider;

  private final Provider<FcmDataParser> fcmDataParserProvider;

  private final Provider<ChannelParametersParser> channelParametersParserProvider;

  /**
   * Here the displayer proxy comes before the FCM parser, the reverse of the boost-meme factory,
   * so the argument order must be copied from this signature rather than from a neighbouring
   * handler.
   */
  public ProfileNotificationHandler_Factory(
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    this.notificationDisplayerProxyProvider = notificationDisplayerProxyProvider;
    this.fcmDataParserProvider = fcmDataParserProvider;
    this.channelParametersParserProvider = channelParametersParserProvider;
  }

  @Override
  public ProfileNotificationHandler get() {
    // Each provider is called once per get(); a thrown exception leaves no handler built.
    return newInstance(notificationDisplayerProxyProvider.get(), fcmDataParserProvider.get(), channelParametersParserProvider.get());
  }

  public static ProfileNotificationHandler_Factory create(
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    return new ProfileNotificationHandler_Factory(notificationDisplayerProxyProvider, fcmDataParserProvider, channelParametersParserProvider);
  }

  public static ProfileNotificationHandler newInstance(
      NotificationDisplayerProxy notificationDisplayerProxy, FcmDataParser fcmDataParser,
      ChannelParametersParser channelParametersParser) {
    return new ProfileNotificationHandler(notificationDisplayerProxy, fcmDataParser, channelParametersParser);
  }
}
