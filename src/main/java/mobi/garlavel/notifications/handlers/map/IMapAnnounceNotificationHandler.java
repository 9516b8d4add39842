package mobi.garlavel.notifications.handlers.map;

import java.util.Map;

/**
 * Announcements of the map, shown as system notifications.
 */
public interface IMapAnnounceNotificationHandler {

    void handlePush(Map<String, String> data);
}
