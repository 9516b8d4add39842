/*
 * Keeps up to ten recent analytics events in memory and, while enabled, shows them in one
 * inbox-style notification that is reposted on each event. showEvent stores the event, asks for a
 * channel and rebuilds the notification from the buffer, newest first. The enabled flag is read
 * from Prefs when the application lifecycle starts and written back when it stops, so init must
 * register that observer before the saved state has any effect. Turning the feature off also
 * empties the buffer, and dismiss removes the posted notification.
 */
package mobi.garlavel.debugpanel;

import android.app.NotificationManager;
import android.content.Context;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.R;
import mobi.garlavel.analytics.inner.json.InnerStatEvent;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.notifications.channels.Channel;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;

@Singleton
public class EventsNotificationController {
    /**
     * Caps both the buffered events and the lines shown in the inbox style.
     */
    private static final int NOTIFICATION_COUNT = 10;
    /**
     * A fixed id makes every notify replace the same notification and lets dismiss cancel it.
     */
    private static final int NOTIFICATION_ID = 1138;
    private static final String EVENTS_NOTIFICATION_STATE = "prefs.debug_panel.events_notification_state";
    private final Context context;
    private final Lifecycle lifecycle;
    private final NotificationChannelCreator channelCreator;
    private final NotificationManager notificationManager;
    private final Prefs prefs;
    /**
     * Keyed by event timestamp, and LongSparseArray keeps keys sorted ascending, so index 0 holds
     * the oldest event and the last index the newest. Two events with the same timestamp share one
     * slot, and the later one replaces the earlier.
     */
    private final LongSparseArray<InnerStatEvent> events = new LongSparseArray<>();
    /**
     * Stays false until onStart loads the saved value.
     */
    private boolean enabled;
    private final LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            // If nothing has been saved yet, the feature starts disabled.
            enabled = prefs.getBoolean(EVENTS_NOTIFICATION_STATE, false);
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            prefs.putBoolean(EVENTS_NOTIFICATION_STATE, enabled);
        }
    };

    @Inject
    public EventsNotificationController(Context context,
                                        @Named("application") Lifecycle lifecycle,
                                        NotificationChannelCreator channelCreator,
                                        NotificationManager notificationManager,
                                        Prefs prefs) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.channelCreator = channelCreator;
        this.notificationManager = notificationManager;
        this.prefs = prefs;
    }

    /**
     * Inserts the event by timestamp, and once the size passes NOTIFICATION_COUNT it drops index
     * 0, which is the smallest timestamp. For example, an eleventh event with a newer timestamp
     * leaves only the ten newest.
     */
    private synchronized void addEvent(InnerStatEvent event) {
        events.put(event.getTimestamp(), event);
        if (events.size() > NOTIFICATION_COUNT) {
            events.removeAt(0);
        }
    }

    private NotificationCompat.Builder createNotification(@NonNull String channelName) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelName);
        builder.setSmallIcon(R.drawable.dp_events_ic_notification_24dp);
        builder.setContentTitle(context.getString(R.string.events_notification_title));
        builder.setLocalOnly(true);
        builder.setOnlyAlertOnce(true);
        builder.setAutoCancel(true);
        // createInboxStyle also sets the content text on this builder, so it must get the same
        // builder that is returned.
        builder.setStyle(createInboxStyle(builder));
        return builder;
    }

    @NonNull
    private NotificationCompat.InboxStyle createInboxStyle(@NonNull NotificationCompat.Builder builder) {
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        // i walks from the newest entry to the oldest while j counts the lines added; with three
        // events, i goes 2, 1, 0 and j goes 0, 1, 2.
        for (int i = events.size() - 1, j = 0; i >= 0; i--, j++) {
            if (j < NOTIFICATION_COUNT) {
                String description = events.valueAt(i).getEvent() + ": " + events.valueAt(i).getId();
                // The newest event's line is also used as the collapsed text.
                if (j == 0) {
                    builder.setContentText(description);
                }
                style.addLine(description);
            }
        }
        return style;
    }

    public void dismiss() {
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Must be called before the lifecycle starts for the saved state to be loaded and later saved.
     */
    public void init() {
        lifecycle.addObserver(lifecycleObserver);
    }

    public synchronized boolean isNotificationEnable() {
        return enabled;
    }

    public synchronized void clearBuffer() {
        events.clear();
    }

    public void turnOnNotification() {
        enabled = true;
    }

    public void turnOffNotification() {
        enabled = false;
        // Turning off drops the buffered events, so a later re-enable starts from an empty list.
        clearBuffer();
    }

    /**
     * Does nothing while disabled, and events that arrive then are not buffered.
     */
    public synchronized void showEvent(InnerStatEvent event) {
        if (isNotificationEnable()) {
            addEvent(event);
            // The channel is requested on every call, and the name it returns is used as the
            // builder's channel id.
            String channelName = channelCreator.createNotificationChannel(new Channel.Other());
            NotificationCompat.Builder builder = createNotification(channelName);
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        }
    }
}
