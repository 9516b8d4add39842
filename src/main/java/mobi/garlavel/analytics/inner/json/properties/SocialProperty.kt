package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

/**
 * The social networks offered or chosen; the id and name of the account, where there is one.
 */
data class SocialProperty(
    @SerializedName("types")
    val types: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)
