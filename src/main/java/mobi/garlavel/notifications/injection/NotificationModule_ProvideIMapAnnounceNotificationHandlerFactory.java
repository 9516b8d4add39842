/*
 * Produces IMapAnnounceNotificationHandler through the module's
 * provideIMapAnnounceNotificationHandler. The geo criterion is passed as a ready value, and the
 * displayer proxy, data parser and channel-parameters parser as Lazy wrappers. It follows the
 * geo-request factory's pattern but takes no Gson dependency. The handler returned by the module
 * must not be null, or the request fails with an exception.
 */
package mobi.garlavel.notifications.injection;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.notifications.channels.ChannelParametersParser;
import mobi.garlavel.notifications.data.FcmDataParser;
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy;
import mobi.garlavel.notifications.handlers.map.IMapAnnounceNotificationHandler;

/**
 * Singleton scope is recorded here only as metadata, so each get() on this factory calls the
 * module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationModule_ProvideIMapAnnounceNotificationHandlerFactory implements Factory<IMapAnnounceNotificationHandler> {
  private final NotificationModule notificationModule;

  private final Provider<GeoCriterion> geoCriterionProvider;

  private final Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider;

  private final Provider<FcmDataParser> fcmDataParserProvider;

  private final Provider<ChannelParametersParser> channelParametersParserProvider;

  public NotificationModule_ProvideIMapAnnounceNotificationHandlerFactory(
      NotificationModule notificationModule, Provider<GeoCriterion> geoCriterionProvider,
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    this.notificationModule = notificationModule;
    this.geoCriterionProvider = geoCriterionProvider;
    this.notificationDisplayerProxyProvider = notificationDisplayerProxyProvider;
    this.fcmDataParserProvider = fcmDataParserProvider;
    this.channelParametersParserProvider = channelParametersParserProvider;
  }

  @Override
  public IMapAnnounceNotificationHandler get() {
    // Each get() creates new Lazy wrappers, so two handlers built from this factory do not share
    // cached parser or displayer values unless the underlying providers are scoped. The criterion
    // is resolved before any wrapping happens.
    return provideIMapAnnounceNotificationHandler(notificationModule, geoCriterionProvider.get(), DoubleCheck.lazy(notificationDisplayerProxyProvider), DoubleCheck.lazy(fcmDataParserProvider), DoubleCheck.lazy(channelParametersParserProvider));
  }

  public static NotificationModule_ProvideIMapAnnounceNotificationHandlerFactory create(
      NotificationModule notificationModule, Provider<GeoCriterion> geoCriterionProvider,
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    return new NotificationModule_ProvideIMapAnnounceNotificationHandlerFactory(notificationModule, geoCriterionProvider, notificationDisplayerProxyProvider, fcmDataParserProvider, channelParametersParserProvider);
  }

  /**
   * Being static, this lets callers reach the module method with prepared arguments and no
   * providers. The module parameter must be non-null because its instance method is invoked.
   */
  public static IMapAnnounceNotificationHandler provideIMapAnnounceNotificationHandler(
      NotificationModule instance, GeoCriterion geoCriterion,
      Lazy<NotificationDisplayerProxy> notificationDisplayerProxy,
      Lazy<FcmDataParser> fcmDataParser,
      Lazy<ChannelParametersParser> channelParametersParser) {
    // A null result raises a NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideIMapAnnounceNotificationHandler(geoCriterion, notificationDisplayerProxy, fcmDataParser, channelParametersParser));
  }
}
