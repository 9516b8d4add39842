package mobi.garlavel.analytics.inner.json.models

import com.google.gson.annotations.SerializedName

/**
 * Every field but the type may be left out.
 */
data class Error(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("code")
    val code: Int? = null
)
