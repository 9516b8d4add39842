package mobi.garlavel.rest.gdpr

import com.google.gson.annotations.SerializedName

/**
 * What the backend knows of the user's privacy answers, one entry per regime; a regime the backend
 * does not report is null.
 */
data class PrivacyStatus(
    @SerializedName("gdpr") val gdpr: Permission? = null,
    @SerializedName("ccpa") val ccpa: Permission? = null,
    @SerializedName("lgpd") val lgpd: Permission? = null,
    @SerializedName("privacy") val privacy: Permission? = null
) {
    data class Permission(
        @SerializedName("is_applicable") val isApplicable: Boolean = false,
        @SerializedName("is_accepted") val isAccepted: Boolean = false
    )
}
