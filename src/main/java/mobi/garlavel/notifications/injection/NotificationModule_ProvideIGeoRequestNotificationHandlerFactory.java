/*
 * Produces IGeoRequestNotificationHandler by calling the module's
 * provideIGeoRequestNotificationHandler with a geo criterion and four helpers: the displayer
 * proxy, Gson, the data parser and the channel-parameters parser. The criterion is fetched at once
 * on each get(), while the rest are handed over as Lazy and built only on first use. A null return
 * from the module is rejected with an exception.
 */
package mobi.garlavel.notifications.injection;

import com.google.gson.Gson;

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
import mobi.garlavel.notifications.handlers.map.IGeoRequestNotificationHandler;

/**
 * The Singleton scope is recorded only as metadata. This class does not cache, so whether one
 * handler is reused depends on the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationModule_ProvideIGeoRequestNotificationHandlerFactory implements Factory<IGeoRequestNotificationHandler> {
  private final NotificationModule notificationModule;

  private final Provider<GeoCriterion> geoCriterionProvider;

  private final Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FcmDataParser> fcmDataParserProvider;

  private final Provider<ChannelParametersParser> channelParametersParserProvider;

  public NotificationModule_ProvideIGeoRequestNotificationHandlerFactory(
      NotificationModule notificationModule, Provider<GeoCriterion> geoCriterionProvider,
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<Gson> gsonProvider, Provider<FcmDataParser> fcmDataParserProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    this.notificationModule = notificationModule;
    this.geoCriterionProvider = geoCriterionProvider;
    this.notificationDisplayerProxyProvider = notificationDisplayerProxyProvider;
    this.gsonProvider = gsonProvider;
    this.fcmDataParserProvider = fcmDataParserProvider;
    this.channelParametersParserProvider = channelParametersParserProvider;
  }

  @Override
  public IGeoRequestNotificationHandler get() {
    // Because the criterion is resolved at once, a failure to build it stops handler creation
    // here. A failing Gson or parser provider only throws later, when the handler first uses that
    // wrapper.
    return provideIGeoRequestNotificationHandler(notificationModule, geoCriterionProvider.get(), DoubleCheck.lazy(notificationDisplayerProxyProvider), DoubleCheck.lazy(gsonProvider), DoubleCheck.lazy(fcmDataParserProvider), DoubleCheck.lazy(channelParametersParserProvider));
  }

  public static NotificationModule_ProvideIGeoRequestNotificationHandlerFactory create(
      NotificationModule notificationModule, Provider<GeoCriterion> geoCriterionProvider,
      Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<Gson> gsonProvider, Provider<FcmDataParser> fcmDataParserProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider) {
    return new NotificationModule_ProvideIGeoRequestNotificationHandlerFactory(notificationModule, geoCriterionProvider, notificationDisplayerProxyProvider, gsonProvider, fcmDataParserProvider, channelParametersParserProvider);
  }

  /**
   * Callers outside the component can use this with values already wrapped in Lazy. The module
   * instance is required because its method does the real construction.
   */
  public static IGeoRequestNotificationHandler provideIGeoRequestNotificationHandler(
      NotificationModule instance, GeoCriterion geoCriterion,
      Lazy<NotificationDisplayerProxy> notificationDisplayerProxy, Lazy<Gson> gson,
      Lazy<FcmDataParser> fcmDataParser,
      Lazy<ChannelParametersParser> channelParametersParser) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIGeoRequestNotificationHandler(geoCriterion, notificationDisplayerProxy, gson, fcmDataParser, channelParametersParser));
  }
}
