/*
 * Models the featured fields of a push's context JSON and decodes them with Gson; the handler
 * copies each field into the notification params. fromDataContext returns null when the context
 * string is null or cannot be parsed, so callers treat every field as optional.
 */
package mobi.garlavel.notifications.handlers.featured

import co.`milavia`.bricks.DontObfuscate

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

@DontObfuscate
data class FeaturedPushData(
    @SerializedName("issue_id")
    val issueId: String?,
    @SerializedName("featured_show_at")
    val featuredShowAt: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("issue_type")
    val issueType: String?,
    @SerializedName("chat_appearance")
    val featuredPushChatAppearanceData: FeaturedPushChatAppearanceData?
) {
    companion object {

        fun fromDataContext(gson: Gson, dataContext: String?): FeaturedPushData? =
            if (dataContext != null) {
                try {
                    // Any Throwable, such as a syntax error or a type mismatch, is caught, so a
                    // bad context never aborts handling of the push.
                    gson.fromJson(dataContext, FeaturedPushData::class.java)
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }
    }
}
