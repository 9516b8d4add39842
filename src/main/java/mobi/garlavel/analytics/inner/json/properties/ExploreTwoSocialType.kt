package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

/**
 * The network a compilation was shared to.
 */
data class ExploreTwoSocialType(
    @SerializedName("type")
    val type: String
)
