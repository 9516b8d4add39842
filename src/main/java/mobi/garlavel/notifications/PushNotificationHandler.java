/*
 * Dispatches incoming push payloads to type-specific handlers and builds the local notifications
 * for a video publish flow. handlePushMessage reads the "t" key and forwards the whole map to one
 * handler, falling back to the common handler on the Other channel. The publish methods launch
 * StartActivity through an immutable PendingIntent. The success and failure notices share
 * applyNotificationDefaults for icon, priority and alert settings. createPublishId hands out ids
 * in 10..99; publishSuccess posts under that id, while publishFailure cancels it and posts under
 * fixed id 100.
 */
package mobi.garlavel.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.art.bitmap.recycle.BitmapPoolProvider;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.R;
import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.analytics.inner.PushAnalyticsData;
import mobi.garlavel.gallery.Gallery;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.messenger2.notifications.ChatInviteNotificationsHandler;
import mobi.garlavel.messenger2.notifications.ChatNotificationsHandler;
import mobi.garlavel.notifications.channels.Channel;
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
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.splash.StartActivity;

/**
 * Singleton holding every notification handler; publishIdCounter is its only mutable field, so ids
 * rotate across all callers of this instance.
 */
@Deprecated
@Singleton
public class PushNotificationHandler {
    private final Context context;
    private final InnerAnalytic analytics;
    private final NotificationManagerCompat notificationManager;
    private final FeaturedNotificationHandler featuredHandler;
    private final NotificationChannelCreator channelCreator;
    private final BoostMemeNotificationHandler boostMemeHandler;
    private final IGeoRequestNotificationHandler geoRequestHandler;
    private final IMapAnnounceNotificationHandler mapAnnounceHandler;
    private final ChatNotificationsHandler chatHandler;
    private final ChatInviteNotificationsHandler chatInviteHandler;
    private final BitmapPoolProvider bitmapPoolProvider;
    private final ProfileNotificationHandler profileHandler;
    private final CommonNotificationHandler commonHandler;
    private final RetentionNotificationHandler retentionHandler;
    private final GhostNotificationHandler ghostHandler;
    private final SettingsNotificationHandler settingsHandler;

    //Generate next publish id. Returns value in range 10..99
    private int publishIdCounter = 0;

    /**
     * Returns the counter plus 10 and advances the counter modulo 90: counter 0 gives 10, counter
     * 89 gives 99 and wraps to 0, so ids repeat every 90 calls.
     */
    public int createPublishId() {
        int id = publishIdCounter;
        publishIdCounter = (id + 1) % 90;
        return id + 10;
    }

    @Inject
    public PushNotificationHandler(Context context,
                                   InnerAnalytic analytics,
                                   NotificationManagerCompat notificationManager,
                                   FeaturedNotificationHandler featuredHandler,
                                   NotificationChannelCreator channelCreator,
                                   BoostMemeNotificationHandler boostMemeHandler,
                                   BitmapPoolProvider bitmapPoolProvider,
                                   IGeoRequestNotificationHandler geoRequestNotificationHandler,
                                   IMapAnnounceNotificationHandler mapAnnounceNotificationHandler,
                                   ChatNotificationsHandler gcmChatPushHandler,
                                   ChatInviteNotificationsHandler chatInviteHandler,
                                   ProfileNotificationHandler profileNotificationHandler,
                                   CommonNotificationHandler commonHandler,
                                   RetentionNotificationHandler retentionHandler,
                                   GhostNotificationHandler ghostHandler,
                                   SettingsNotificationHandler settingsHandler) {
        this.context = context;
        this.analytics = analytics;
        this.featuredHandler = featuredHandler;
        this.channelCreator = channelCreator;
        this.boostMemeHandler = boostMemeHandler;
        this.notificationManager = notificationManager;
        this.bitmapPoolProvider = bitmapPoolProvider;
        this.geoRequestHandler = geoRequestNotificationHandler;
        this.chatHandler = gcmChatPushHandler;
        this.chatInviteHandler = chatInviteHandler;
        this.mapAnnounceHandler = mapAnnounceNotificationHandler;
        this.profileHandler = profileNotificationHandler;
        this.commonHandler = commonHandler;
        this.retentionHandler = retentionHandler;
        this.ghostHandler = ghostHandler;
        this.settingsHandler = settingsHandler;
    }

    /**
     * Only the message reaches the analytics record; every other PushAnalyticsData field is null,
     * false or -1 before it goes to markNotification with the intent.
     */
    private void markAnalytics(Intent intent, String message) {
        PushAnalyticsData pushAnalytics = new PushAnalyticsData(null, message, null, null,
                null, null,
                null, null, null,
                false, null, null, -1);
        analytics.getInnerAnalyticsHelper().markNotification(intent, pushAnalytics);
    }

    /**
     * Routes on the "t" value as an exact string, so "10" and "010" are different types; each
     * branch receives the full map unchanged.
     */
    public void handlePushMessage(Map<String, String> data) {
        String type = data.get("t");
        // A missing type is reported through SoftAssert but still shown, via the common handler on
        // the Other channel.
        if (type == null) {
            SoftAssert.fail("Push without type " + data.toString());
            commonHandler.handlePush(data, new Channel.Other());
            return;
        }
        switch (type) {
            case "1":
                // Type 1 is the only case where the common handler gets the Activity channel.
                commonHandler.handlePush(data, new Channel.Activity());
                break;
            // Types 10 and 11 reach the same featured handler; nothing here tells them apart.
            case "10":
            case "11":
                featuredHandler.handleFeaturedPush(data);
                break;
            case "12":
                ghostHandler.handlePush(data);
                break;
            case "20":
                retentionHandler.handlePush(data);
                break;
            case "41":
                chatHandler.handlePush(data);
                break;
            case "61":
                chatInviteHandler.handlePush(data);
                break;
            // Type 72 is consumed with no handler and no notification, and does not fall through
            // to the default branch.
            case "72":
                break;
            case "130":
                boostMemeHandler.handlePush(data);
                break;
            case "140":
                geoRequestHandler.handlePush(data);
                break;
            case "150":
                mapAnnounceHandler.handlePush(data);
                break;
            case "170":
                profileHandler.handlePush(data);
                break;
            case "190":
                settingsHandler.handleSettingsPush(data);
                break;
            // Any other type, including an unknown one, goes to the common handler on the Other
            // channel, as a missing type does but without the SoftAssert.
            default:
                commonHandler.handlePush(data, new Channel.Other());
                break;
        }
    }

    /**
     * Turns a publish into a failure notice: the publishId entry is cancelled and the notice is
     * posted under id 100, outside the 10..99 range from createPublishId.
     */
    public void publishFailure(int publishId, String message) {
        // createNotificationChannel returns the channel id the builder needs; the Studio channel
        // is requested on every call.
        String id = channelCreator.createNotificationChannel(new Channel.Studio());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
        // Quantity 1 selects the singular form and also fills its single format argument.
        String title = context.getResources().getQuantityString(R.plurals.notifications_async_state_publish_video_error, 1, 1);
        // TextUtils.isEmpty covers both null and "" so either one falls back to the generic error
        // details text.
        String summary = !TextUtils.isEmpty(message) ? message : context.getString(R.string.notifications_async_state_publish_error_details);

        builder.setContentTitle(title).setContentText(summary);
        applyNotificationDefaults(builder);

        Intent intent = new Intent(context, StartActivity.class);
        // Intents that differ only in extras count as equal for PendingIntent matching; a
        // timestamp action keeps request code 0 from reusing an earlier PendingIntent.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        intent.putExtra("intent.id", String.valueOf(System.currentTimeMillis()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        markAnalytics(intent, summary);

        // FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent, and FLAG_IMMUTABLE
        // stops the intent from being filled in when it is sent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);

        // Cancelling first removes whatever was posted under publishId, so only the id 100 failure
        // remains visible.
        notificationManager.cancel(publishId);
        notificationManager.notify(100, builder.build());
    }

    /**
     * Builds the notification but does not post it: the caller must notify with the builder. The
     * id argument is used as the channel id, not a notification id.
     */
    public NotificationCompat.Builder publishOngoing(String id, boolean upload, int retry,
                                                     String cacheId, int timeLeftSec,
                                                     boolean subscribers,
                                                     ArrayList<String> channels, long time) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
        // The upload flag picks the uploading or publishing title and is also stored in the intent
        // info below.
        int title = upload ? R.string.notifications_async_state_uploading : R.string.notifications_async_state_publishing;

        builder.setContentTitle(context.getString(title));
        builder.setContentText(context.getString(R.string.general_processing));
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setCategory(NotificationCompat.CATEGORY_PROGRESS);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // set mandatory fields
        builder.setSmallIcon(R.drawable.icon_notify_featured);
        builder.setLocalOnly(true);

        Intent intent = new Intent(context, StartActivity.class);
        intent.setAction(Long.toString(System.currentTimeMillis()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent.id", String.valueOf(System.currentTimeMillis()));
        intent.putExtra("intent.gallery.type", Gallery.NonMenuType.TYPE_MONO);

        // Packs cacheId, upload, retry, timeLeftSec, subscribers, channels and time into the info
        // StartActivity receives under ARG_INTENT_INFO when the notification is tapped.
        MonoGalleryIntentInfo publishingIntentInfo = new MonoGalleryIntentInfo(null, null, null, 2, cacheId, upload, false, retry, timeLeftSec, subscribers, channels, time);
        intent.putExtra("ARG_INTENT_INFO", publishingIntentInfo);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);

        // Ongoing stops the user from swiping it away, and onlyAlertOnce keeps repeated posts of
        // this notification from alerting again.
        builder.setOngoing(true).setOnlyAlertOnce(true);

        return builder;
    }

    /**
     * Posts under publishId, replacing any notification already shown with that id; funny supplies
     * the gallery item id and is also passed whole as start data.
     */
    public void publishSuccess(int publishId, GarlaVel funny, @Nullable Bitmap bitmap, boolean upload) {
        String id = channelCreator.createNotificationChannel(new Channel.Studio());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
        int pluralsId = pickSuccessPlurals(upload);
        String title = context.getResources().getQuantityString(pluralsId, 1, 1);
        String subtitle = context.getString(R.string.notifications_async_state_published_details);

        builder.setContentTitle(title).setContentText(subtitle);
        applyNotificationDefaults(builder);
        // Without a bitmap the notification keeps the plain title-and-text form; with one, the
        // expanded view shows the picture with the same title and subtitle.
        if (bitmap != null) {
            NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
            bigStyle.setBigContentTitle(title).setSummaryText(subtitle).bigPicture(bitmap);
            builder.setStyle(bigStyle);
        }

        Intent intent = new Intent(context, StartActivity.class);
        intent.setAction(Long.toString(System.currentTimeMillis()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent.id", String.valueOf(System.currentTimeMillis()));
        intent.putExtra("intent.gallery.type", Gallery.NonMenuType.TYPE_MONO);
        // Built from the content id with 0 as the second argument; funny itself also goes into the
        // intent under intent.start_data.
        MonoGalleryIntentInfo monoGalleryIntentInfo = new MonoGalleryIntentInfo(funny.id, 0);
        intent.putExtra("ARG_INTENT_INFO", monoGalleryIntentInfo);
        intent.putExtra("intent.start_data", funny);
        markAnalytics(intent, subtitle);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);

        notificationManager.notify(publishId, builder.build());
    }

    /**
     * Upload and publish successes use separate plural resources; both are read with quantity 1.
     */
    private int pickSuccessPlurals(boolean upload) {
        if (upload) {
            return R.plurals.notifications_async_state_uploaded_videos;
        } else {
            return R.plurals.notifications_async_state_published_videos;
        }
    }

    /**
     * Applied to both success and failure notices after their title and text are set; it draws the
     * large icon and sets priority, category, visibility and alert behaviour.
     */
    private void applyNotificationDefaults(NotificationCompat.Builder notificationBuilder) {
        Resources resources = context.getResources();

        notificationBuilder.setSmallIcon(R.drawable.icon_notify_featured);
        // draw the upload-complete layer into a large-icon sized bitmap
        int bitmapHeight = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
        int bitmapWidth = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
        // Takes a pooled bitmap at the platform large-icon size; the drawable bounds below match
        // it, so the layer fills it edge to edge.
        Bitmap bitmap = bitmapPoolProvider.getBitmapPool().get(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Drawable drawable = resources.getDrawable(R.drawable.icon_notify_uploadcomplete_layer);
        drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
        drawable.draw(canvas);

        notificationBuilder.setLargeIcon(bitmap);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_SOCIAL);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Zero turns off default sound, vibration and lights, so only the custom light pattern
        // below applies.
        notificationBuilder.setDefaults(0);
        // The light shows colour y, on for 400 ms and off for 800 ms.
        notificationBuilder.setLights(resources.getColor(R.color.y), 400, 800);
        // AutoCancel removes the notification when it is tapped; onlyAlertOnce silences re-posts
        // under the same id.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setLocalOnly(true);
        notificationBuilder.setOnlyAlertOnce(true);
    }

    /**
     * Reads whether the app's notifications are enabled at system level and reports that boolean
     * as one analytics event.
     */
    public void trackNotificationsEnabled() {
        boolean isEnabled = notificationManager.areNotificationsEnabled();
        analytics.innerEvents().trackPushNotifications(isEnabled);
    }
}
