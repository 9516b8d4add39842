/*
 * Creates PushNotificationHandler instances for Dagger from sixteen providers, one per constructor
 * dependency. create builds the factory without touching any provider. get resolves all sixteen in
 * constructor order and passes them to newInstance, which calls the constructor directly. get
 * builds a new handler on each call and asks every provider again; the Singleton in the scope
 * metadata is only recorded here, not enforced.
 */
package mobi.garlavel.notifications;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import co.milavia.bricks.art.bitmap.recycle.BitmapPoolProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.messenger2.notifications.ChatInviteNotificationsHandler;
import mobi.garlavel.messenger2.notifications.ChatNotificationsHandler;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.notifications.handlers.common.CommonNotificationHandler;
import mobi.garlavel.notifications.handlers.featured.FeaturedNotificationHandler;
import mobi.garlavel.notifications.handlers.ghost.GhostNotificationHandler;
import mobi.garlavel.notifications.handlers.inapp.BoostMemeNotificationHandler;
import mobi.garlavel.notifications.handlers.map.IGeoRequestNotificationHandler;
import mobi.garlavel.notifications.handlers.map.IMapAnnounceNotificationHandler;
import mobi.garlavel.notifications.handlers.profile.ProfileNotificationHandler;
import mobi.garlavel.notifications.handlers.retention.RetentionNotificationHandler;
import mobi.garlavel.notifications.handlers.settings.SettingsNotificationHandler;

/**
 * Records Singleton scope and no qualifiers as metadata; neither affects what get does.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationHandler_Factory implements Factory<PushNotificationHandler> {
  // Providers rather than instances are stored, so nothing is resolved until get runs; each field
  // feeds one constructor argument.
  private final Provider<Context> contextProvider;

  private final Provider<InnerAnalytic> analyticsProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<FeaturedNotificationHandler> featuredHandlerProvider;

  private final Provider<NotificationChannelCreator> channelCreatorProvider;

  private final Provider<BoostMemeNotificationHandler> boostMemeHandlerProvider;

  private final Provider<BitmapPoolProvider> bitmapPoolProviderProvider;

  private final Provider<IGeoRequestNotificationHandler> geoRequestHandlerProvider;

  private final Provider<IMapAnnounceNotificationHandler> mapAnnounceHandlerProvider;

  private final Provider<ChatNotificationsHandler> chatHandlerProvider;

  private final Provider<ChatInviteNotificationsHandler> chatInviteHandlerProvider;

  private final Provider<ProfileNotificationHandler> profileHandlerProvider;

  private final Provider<CommonNotificationHandler> commonHandlerProvider;

  private final Provider<RetentionNotificationHandler> retentionHandlerProvider;

  private final Provider<GhostNotificationHandler> ghostHandlerProvider;

  private final Provider<SettingsNotificationHandler> settingsHandlerProvider;

  // Only stores the providers; the parameter order follows the handler constructor so get can pass
  // them straight through.
  public PushNotificationHandler_Factory(Provider<Context> contextProvider,
      Provider<InnerAnalytic> analyticsProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<FeaturedNotificationHandler> featuredHandlerProvider,
      Provider<NotificationChannelCreator> channelCreatorProvider,
      Provider<BoostMemeNotificationHandler> boostMemeHandlerProvider,
      Provider<BitmapPoolProvider> bitmapPoolProviderProvider,
      Provider<IGeoRequestNotificationHandler> geoRequestHandlerProvider,
      Provider<IMapAnnounceNotificationHandler> mapAnnounceHandlerProvider,
      Provider<ChatNotificationsHandler> chatHandlerProvider,
      Provider<ChatInviteNotificationsHandler> chatInviteHandlerProvider,
      Provider<ProfileNotificationHandler> profileHandlerProvider,
      Provider<CommonNotificationHandler> commonHandlerProvider,
      Provider<RetentionNotificationHandler> retentionHandlerProvider,
      Provider<GhostNotificationHandler> ghostHandlerProvider,
      Provider<SettingsNotificationHandler> settingsHandlerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.featuredHandlerProvider = featuredHandlerProvider;
    this.channelCreatorProvider = channelCreatorProvider;
    this.boostMemeHandlerProvider = boostMemeHandlerProvider;
    this.bitmapPoolProviderProvider = bitmapPoolProviderProvider;
    this.geoRequestHandlerProvider = geoRequestHandlerProvider;
    this.mapAnnounceHandlerProvider = mapAnnounceHandlerProvider;
    this.chatHandlerProvider = chatHandlerProvider;
    this.chatInviteHandlerProvider = chatInviteHandlerProvider;
    this.profileHandlerProvider = profileHandlerProvider;
    this.commonHandlerProvider = commonHandlerProvider;
    this.retentionHandlerProvider = retentionHandlerProvider;
    this.ghostHandlerProvider = ghostHandlerProvider;
    this.settingsHandlerProvider = settingsHandlerProvider;
  }

  @Override
  public PushNotificationHandler get() {
    // Calls each provider once per get, in constructor order, so unscoped dependencies are created
    // anew for every handler returned. A provider that throws stops construction before the
    // constructor runs.
    return newInstance(contextProvider.get(), analyticsProvider.get(), notificationManagerProvider.get(), featuredHandlerProvider.get(), channelCreatorProvider.get(), boostMemeHandlerProvider.get(), bitmapPoolProviderProvider.get(), geoRequestHandlerProvider.get(), mapAnnounceHandlerProvider.get(), chatHandlerProvider.get(), chatInviteHandlerProvider.get(), profileHandlerProvider.get(), commonHandlerProvider.get(), retentionHandlerProvider.get(), ghostHandlerProvider.get(), settingsHandlerProvider.get());
  }

  // Static entry point that wraps the sixteen providers without resolving any of them.
  public static PushNotificationHandler_Factory create(Provider<Context> contextProvider,
      Provider<InnerAnalytic> analyticsProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<FeaturedNotificationHandler> featuredHandlerProvider,
      Provider<NotificationChannelCreator> channelCreatorProvider,
      Provider<BoostMemeNotificationHandler> boostMemeHandlerProvider,
      Provider<BitmapPoolProvider> bitmapPoolProviderProvider,
      Provider<IGeoRequestNotificationHandler> geoRequestHandlerProvider,
      Provider<IMapAnnounceNotificationHandler> mapAnnounceHandlerProvider,
      Provider<ChatNotificationsHandler> chatHandlerProvider,
      Provider<ChatInviteNotificationsHandler> chatInviteHandlerProvider,
      Provider<ProfileNotificationHandler> profileHandlerProvider,
      Provider<CommonNotificationHandler> commonHandlerProvider,
      Provider<RetentionNotificationHandler> retentionHandlerProvider,
      Provider<GhostNotificationHandler> ghostHandlerProvider,
      Provider<SettingsNotificationHandler> settingsHandlerProvider) {
    return new PushNotificationHandler_Factory(contextProvider, analyticsProvider, notificationManagerProvider, featuredHandlerProvider, channelCreatorProvider, boostMemeHandlerProvider, bitmapPoolProviderProvider, geoRequestHandlerProvider, mapAnnounceHandlerProvider, chatHandlerProvider, chatInviteHandlerProvider, profileHandlerProvider, commonHandlerProvider, retentionHandlerProvider, ghostHandlerProvider, settingsHandlerProvider);
  }

  // Skips the providers: takes ready instances and passes them to the constructor in the same
  // positions; gcmChatPushHandler is the argument the constructor stores as chatHandler.
  public static PushNotificationHandler newInstance(Context context, InnerAnalytic analytics,
      NotificationManagerCompat notificationManager, FeaturedNotificationHandler featuredHandler,
      NotificationChannelCreator channelCreator, BoostMemeNotificationHandler boostMemeHandler,
      BitmapPoolProvider bitmapPoolProvider, IGeoRequestNotificationHandler geoRequestNotificationHandler,
      IMapAnnounceNotificationHandler mapAnnounceNotificationHandler,
      ChatNotificationsHandler gcmChatPushHandler, ChatInviteNotificationsHandler chatInviteHandler,
      ProfileNotificationHandler profileNotificationHandler, CommonNotificationHandler commonHandler,
      RetentionNotificationHandler retentionHandler, GhostNotificationHandler ghostHandler,
      SettingsNotificationHandler settingsHandler) {
    return new PushNotificationHandler(context, analytics, notificationManager, featuredHandler, channelCreator, boostMemeHandler, bitmapPoolProvider, geoRequestNotificationHandler, mapAnnounceNotificationHandler, gcmChatPushHandler, chatInviteHandler, profileNotificationHandler, commonHandler, retentionHandler, ghostHandler, settingsHandler);
  }
}
