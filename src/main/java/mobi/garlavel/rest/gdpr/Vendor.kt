package mobi.garlavel.rest.gdpr

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A vendor of the vendor list, with the ids of the purposes and features it declares. A null
 * storage field is one the vendor does not disclose.
 */
@Parcelize
data class Vendor(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("purposes") val purposes: List<Int>,
    @SerializedName("legIntPurposes") val legIntPurposes: List<Int>,
    @SerializedName("specialPurposes") val specialPurposes: List<Int>,
    @SerializedName("features") val features: List<Int>,
    @SerializedName("specialFeatures") val specialFeatures: List<Int>,
    @SerializedName("policyUrl") val policyUrl: String,
    @SerializedName("cookieMaxAgeSeconds") val cookieMaxAgeSeconds: Int?,
    @SerializedName("usesNonCookieAccess") val usesNonCookieAccess: Boolean?,
    @SerializedName("deviceStorageDisclosureUrl") val deviceStorageDisclosureUrl: String?
) : Parcelable
