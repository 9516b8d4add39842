/*
 * Records that a push permission request failed, wrapping only the permission type in
 * PushPermissionProperties under "properties".
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.properties.PushPermissionProperties

data class PushPermissionFailedEvent(
    @SerializedName("properties")
    val properties: PushPermissionProperties
) : InnerStatEvent() {
    companion object {
        /**
         * invoke lets callers write PushPermissionFailedEvent(type), which builds the nested
         * Permission object from the type alone.
         */
        @JvmStatic
        operator fun invoke(type: PushPermissionProperties.Permission.Type) =
            PushPermissionFailedEvent(
                properties = PushPermissionProperties(
                    permission = PushPermissionProperties.Permission(
                        type = type
                    )
                )
            )
    }
}
