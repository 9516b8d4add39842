package mobi.garlavel.rest.content

import com.google.gson.annotations.SerializedName

/**
 * One entry of the user's activity: its type (e.g. "reported_content_banned"), the user it is
 * about, and when it happened, in seconds.
 */
data class News(
    @SerializedName("type") val type: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("date") val date: Long = 0
)
