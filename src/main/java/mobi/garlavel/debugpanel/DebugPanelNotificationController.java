/*
 * Keeps two ongoing debug-panel notifications on screen while the application is in the
 * foreground. After init() registers the observer on the application-wide Lifecycle, every onStart
 * posts one notification for each PanelNotificationType and every onStop cancels both by id. Each
 * notification is built fresh when posted, after its channel is requested from
 * NotificationChannelCreator. Tapping it opens the type's target activity on top of that
 * activity's declared parent stack. The enum is the single table of channel, target activity and
 * notification id.
 */
package mobi.garlavel.debugpanel;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.R;
import mobi.garlavel.debugpanel.ads.AdsDebugPanelActivity;
import mobi.garlavel.notifications.channels.Channel;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.notifications.channels.NotificationChannelParams;

@Singleton
public class DebugPanelNotificationController {
    private final NotificationChannelCreator channelCreator;
    private final NotificationManager notificationManager;
    private final Application application;
    private final Lifecycle lifecycle;
    private final LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            onStartNotification(PanelNotificationType.USUAL);
            onStartNotification(PanelNotificationType.ADS);
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            onStopNotification(PanelNotificationType.USUAL);
            onStopNotification(PanelNotificationType.ADS);
        }
    };

    @Inject
    public DebugPanelNotificationController(Application application,
                                     @Named("application") Lifecycle lifecycle,
                                     NotificationManager notificationManager,
                                     NotificationChannelCreator channelCreator) {
        this.application = application;
        this.lifecycle = lifecycle;
        this.channelCreator = channelCreator;
        this.notificationManager = notificationManager;
    }

    /**
     * Must be called for the notifications to appear at all, because the observer is the only path
     * into posting and cancelling.
     */
    public void init() {
        lifecycle.addObserver(lifecycleObserver);
    }

    @NonNull
    private Notification buildNotification(@NonNull PanelNotificationType type) {
        NotificationChannelParams params = new NotificationChannelParams(type.channel);
        // The channel is requested on every post, before building, because the builder needs the
        // channel id this call returns.
        String channel = channelCreator.createNotificationChannel(params);
        // Ongoing stops the user from swiping the notification away. Only-alert-once keeps
        // repeated posts under the same id silent. Local-only keeps it off bridged devices.
        return new NotificationCompat.Builder(application, channel)
                .setContentTitle(type.channel.getName().asString(application))
                .setContentText("tap to start")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_STATUS)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.ic_debug_panel)
                .setLocalOnly(true)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(buildContentIntent(type))
                .build();
    }

    @Nullable
    private PendingIntent buildContentIntent(@NonNull PanelNotificationType type) {
        Intent targetIntent = new Intent(application, type.targetActivity);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(application)
                .addParentStack(type.targetActivity)
                .addNextIntent(targetIntent);
        // Both types use request code 0, yet their PendingIntents stay distinct because the target
        // activity classes differ. FLAG_UPDATE_CURRENT refreshes an existing one, and
        // FLAG_IMMUTABLE states the mutability that newer Android versions require.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void onStartNotification(PanelNotificationType type) {
        postNotification(type);
    }

    private void onStopNotification(PanelNotificationType type) {
        cancelNotification(type);
    }

    private void cancelNotification(PanelNotificationType type) {
        notificationManager.cancel(type.notificationId);
    }

    private void postNotification(PanelNotificationType type) {
        // Posting with an id that is already showing replaces that notification, so a repeated
        // onStart updates it rather than adding a duplicate.
        notificationManager.notify(type.notificationId, buildNotification(type));
    }

    /**
     * The two ids must differ, since both replacing and cancelling go by id alone.
     */
    private enum PanelNotificationType {
        USUAL(new Channel.DebugPanel(), DebugPanelActivity.class, 42),
        ADS(new Channel.AdsDebugPanel(), AdsDebugPanelActivity.class, 43);

        @NonNull
        public final Channel channel;
        @NonNull
        public final Class<?> targetActivity;
        public final int notificationId;

        PanelNotificationType(@NonNull Channel channel,@NonNull Class<?> targetActivity, int notificationId) {
            this.channel = channel;
            this.targetActivity = targetActivity;
            this.notificationId = notificationId;
        }
    }
}
