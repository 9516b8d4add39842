package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

/**
 * Payload of the push permission events: where the permission request came from.
 */
data class PushPermissionProperties(
    @SerializedName("permission")
    val permission: Permission
) {

    data class Permission(
        @SerializedName("type")
        val type: Type
    ) {

        enum class Type {
            @SerializedName("system")
            SYSTEM,

            @SerializedName("onboarding")
            ONBOARDING
        }
    }
}
