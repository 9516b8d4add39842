/*
 * Carries one push notification's analytics data for Gson, which writes each value under the JSON
 * key in its @SerializedName. Every value is nullable, so missing data is passed as null. The
 * first sixteen values are private, so Kotlin code can read only the last five, though Gson still
 * serializes private fields through reflection.
 */
package mobi.garlavel.analytics.inner.json.properties

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

@DontObfuscate
data class PushProperty @JvmOverloads constructor(
    @SerializedName("type")
    private val type: String?,
    @SerializedName("type_id")
    private val typeId: String?,
    @SerializedName("text")
    private val text: String?,
    @SerializedName("badge_num")
    private val numberOfBadges: Int?,
    @SerializedName("content_id")
    private val contentId: String?,
    @SerializedName("cause")
    private val cause: String?,
    @SerializedName("featured_show_at")
    private val featuredShowAt: Long?,
    @SerializedName("issue_id")
    private val issueId: String?,
    @SerializedName("issue_type")
    private val issueType: String?,
    @SerializedName("title")
    private val title: String?,
    @SerializedName("expanded")
    private val isExpanded: Boolean?,
    @SerializedName("fullscreen")
    private val isFullscreen: Boolean?,
    @SerializedName("channel_name")
    private val channelName: String?,
    @SerializedName("importance")
    private val channelImportance: Int?,
    @SerializedName("channel_id")
    private val channelId: String?,
    @SerializedName("visual_type")
    private val visualType: String?,
    @SerializedName("has_image_url")
    val hasImageUrl: Boolean? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("ringer_mode")
    val ringerMode: String? = null,
    @SerializedName("is_screen_blocked")
    val isScreenBlocked: Boolean? = null,
    @SerializedName("show_num")
    val countShown: Int? = null
)
