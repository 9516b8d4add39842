package mobi.garlavel.rest.gdpr

import com.google.gson.annotations.SerializedName

/**
 * A vendor outside the IAB TCF.
 */
data class NonTCFVendor(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
