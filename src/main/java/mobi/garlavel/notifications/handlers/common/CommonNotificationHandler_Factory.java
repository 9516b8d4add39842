/*
 * Creates CommonNotificationHandler from a displayer proxy, an FCM data parser and a
 * channel-parameters parser, each taken from its provider at the moment get() runs. The factory
 * holds no state besides the three providers, so it can be called repeatedly.
 */
package mobi.garlavel.notifications.handlers.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.channels.ChannelParametersParser;
import mobi.garlavel.notifications.data.FcmDataParser;
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy;

/**
 * The Singleton scope is only recorded here. get() itself builds a new handler on each call, and a
 * single shared instance results only when the component caches this factory's output.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonNotificationHandler_Factory implements Factory<CommonNotificationHandler> {
    private final Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider;
    private final Provider<FcmDataParser> fcmDataParserProvider;
    private final Provider<ChannelParametersParser> channelParametersParserProvider;

    public CommonNotificationHandler_Factory(Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider, Provider<FcmDataParser> fcmDataParserProvider, Provider<ChannelParametersParser> channelParametersParserProvider) {
        this.notificationDisplayerProxyProvider = notificationDisplayerProxyProvider;
        this.fcmDataParserProvider = fcmDataParserProvider;
        this.channelParametersParserProvider = channelParametersParserProvider;
        }

    @Override
    public CommonNotificationHandler get() {
        // All three dependencies are fetched eagerly, so any failure while building the proxy or
        // either parser surfaces from this call rather than later inside the handler.
        return newInstance(notificationDisplayerProxyProvider.get(), fcmDataParserProvider.get(), channelParametersParserProvider.get());
        }

    public static CommonNotificationHandler_Factory create(Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider, Provider<FcmDataParser> fcmDataParserProvider, Provider<ChannelParametersParser> channelParametersParserProvider) {
            return new CommonNotificationHandler_Factory(notificationDisplayerProxyProvider, fcmDataParserProvider, channelParametersParserProvider);
        }

    public static CommonNotificationHandler newInstance(NotificationDisplayerProxy notificationDisplayerProxy, FcmDataParser fcmDataParser, ChannelParametersParser channelParametersParser) {
            return new CommonNotificationHandler(notificationDisplayerProxy, fcmDataParser, channelParametersParser);
        }
    }
