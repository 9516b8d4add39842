/*
 * Analytics event for the notifications bell whose only payload is a user identified by id.
 */
package mobi.garlavel.analytics.inner.ab;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.ab.properties.User;
import mobi.garlavel.analytics.inner.json.InnerStatEvent;

public class NotificationsBellEvent extends InnerStatEvent {

    @SerializedName("properties")
    public EventProperties mProperties;

    /**
     * Replaces any earlier properties; every user field except the id is null, and Gson leaves
     * nulls out of the JSON unless it is configured to serialize them.
     */
    public void setProperties(String userId) {
        mProperties = new EventProperties();
        mProperties.mUser =new User(userId,null,null,null,null,null);
    }

    private static class EventProperties{
        @SerializedName("user")
        public User mUser;
    }
}
