/*
 * Parses a push's optional group settings with Gson, using the fields' serialized names, from a
 * JSON string stored under the data map's "group" key.
 */
package mobi.garlavel.notifications.entities

import co.`milavia`.bricks.SoftAssert

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class GroupPushData(
    @SerializedName("replace_notification") val replaceNotification: Boolean,
    @SerializedName("hide_on_click") val hideOnClick: Boolean,
    @SerializedName("max_notifications") val maxNotifications: Int?) {

    companion object {
        fun fromData(gson: Gson, data: Map<String, String>) =
            data["group"]?.let {
                // A missing "group" key yields null without any report. Malformed JSON is reported
                // through SoftAssert.fail and also yields null.
                try {
                    gson.fromJson<GroupPushData>(it, GroupPushData::class.java)
                } catch (t: Throwable) {
                    SoftAssert.fail(t)
                    null
                }
            }
    }
}
