package mobi.garlavel.analytics.inner.json.appleft

import com.google.gson.annotations.SerializedName

/**
 * How the app was left: the kind of place opened, where it led, its url and what triggered it.
 */
data class AppLeaveProperty(
    @SerializedName("type")
    val type: String,
    @SerializedName("to")
    val to: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("trigger")
    val trigger: Short?
)
