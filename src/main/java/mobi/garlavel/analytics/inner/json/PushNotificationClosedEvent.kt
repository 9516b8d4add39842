/*
 * Describes a push notification being closed as a flat map under "properties". The map is null
 * until setProperties runs.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class PushNotificationClosedEvent : InnerStatEvent() {

    @SerializedName("properties")
    private var properties: Map<String, Any?>? = null

    /**
     * position is an Int while the ids and names are strings; all eight keys are written even when
     * their value is null.
     */
    fun setProperties(variantId: String?, pushId: String?, action: String?, pushName: String?, reason: String?, feedSource: String?, position: Int?, channelId: String?) {
        properties = mapOf("variant_id" to variantId, "push_id" to pushId, "action" to action, "push_name" to pushName, "reason" to reason, "feed_source" to feedSource, "position" to position, "channel_id" to channelId)
    }
}
