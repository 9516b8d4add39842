package mobi.garlavel.notifications.handlers.map;

import androidx.lifecycle.LiveData;

import java.util.Map;

/**
 * Location requests from other users ("location.request" pushes): shown in-app to a screen that
 * observes them, as a system notification otherwise.
 */
public interface IGeoRequestNotificationHandler {

    void handlePush(Map<String, String> data);

    /**
     * The request on screen; null once there is none.
     */
    LiveData<LocationRequestData> getPushLiveData();

    /**
     * Clears the request only when it is the current one.
     */
    void clearIfPresent(LocationRequestData locationRequestData);

    void clear();
}
