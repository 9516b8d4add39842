package mobi.garlavel.rest.gdpr

import com.google.gson.annotations.SerializedName

/**
 * The IAB global vendor list as the backend serves it.
 */
data class Gvl(
    @SerializedName("vendorListVersion") val vendorListVersion: Int,
    @SerializedName("tcfPolicyVersion") val tcfPolicyVersion: Int,
    @SerializedName("purposes") val purposes: List<ProcessingData>,
    @SerializedName("specialPurposes") val specialPurposes: List<ProcessingData>,
    @SerializedName("features") val features: List<ProcessingData>,
    @SerializedName("specialFeatures") val specialFeatures: List<ProcessingData>,
    @SerializedName("vendors") val vendors: List<Vendor>
)
