/*
 * Gson model of studio event details, each held as a string or a string list under a snake_case
 * JSON key.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key missing from the JSON stays null.
 */
data class StudioProperty(
    @SerializedName("content_id")
    val contentId: String? = null,
    @SerializedName("content_type")
    val contentType: String? = null,
    @SerializedName("screen")
    val screen: String? = null,
    @SerializedName("content_source")
    val contentSource: String? = null,
    @SerializedName("editing")
    val editing: String? = null,
    @SerializedName("parameter_names")
    val parameterNames: List<String>? = null,
    @SerializedName("parameter_values")
    val parameterValues: List<String>? = null
)
