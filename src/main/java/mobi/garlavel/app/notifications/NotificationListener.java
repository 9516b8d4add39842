package mobi.garlavel.app.notifications;

import androidx.annotation.NonNull;

import mobi.garlavel.rest.content.RestNotification;

/**
 * Gets the notifications the backend attaches to REST responses, through RestNotificationManager.
 */
public interface NotificationListener {

	void onNotification(@NonNull RestNotification notification);
}
