/*
 * Single shared dispatcher, reached through get, that forwards each RestNotification to all
 * registered NotificationListeners. While setEnabled(false) is in effect, incoming notifications
 * are dropped rather than queued.
 */
package mobi.garlavel.app.notifications;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

import mobi.garlavel.rest.content.RestNotification;

public class RestNotificationManager {

	private static final RestNotificationManager instance = new RestNotificationManager();
	private boolean enabled = true;
	/**
	 * Because this is a set, registering the same listener twice still delivers each notification
	 * to it once.
	 */
	private Set<NotificationListener> listeners = new HashSet<NotificationListener>();

	private RestNotificationManager() {}
	
	public void onNotification(@NonNull RestNotification notification) {
		if (!enabled) {
			return;
		}
		// Delivery follows HashSet iteration order, not registration order. Listeners must not
		// register or unregister from inside onNotification, because HashSet's iterator fails fast
		// when the set changes during iteration.
		for (NotificationListener listener : listeners) {
			listener.onNotification(notification);
		}
	}

	public static RestNotificationManager get() {
		return instance;
	}

	public void registerListener(@NonNull NotificationListener listener) {
		listeners.add(listener);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void unregisterListener(@NonNull NotificationListener listener) {
		listeners.remove(listener);
	}
}
