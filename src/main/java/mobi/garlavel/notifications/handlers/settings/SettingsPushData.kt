package mobi.garlavel.notifications.handlers.settings

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * The "context" JSON of a settings push: the issue it points to and the title to show.
 */
@DontObfuscate
data class SettingsPushData(
    @SerializedName("issue_id")
    val issueId: String?,
    @SerializedName("issue_type")
    val issueType: String?,
    @SerializedName("featured_show_at")
    val featuredShowAt: Long?,
    @SerializedName("title")
    val title: String?
)
