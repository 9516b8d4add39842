package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

/**
 * Where an error was shown, and its type, reason and message where known.
 */
data class ErrorProperty @JvmOverloads constructor(
    @SerializedName("location")
    val location: String?,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("message")
    val message: String? = null
)
