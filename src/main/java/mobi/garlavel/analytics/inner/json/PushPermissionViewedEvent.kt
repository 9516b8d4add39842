/*
 * Records that the push permission prompt was viewed, storing only the permission type in
 * PushPermissionProperties under "properties".
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.properties.PushPermissionProperties

data class PushPermissionViewedEvent(
    @SerializedName("properties")
    val properties: PushPermissionProperties
) : InnerStatEvent() {


    companion object {
        /**
         * invoke makes PushPermissionViewedEvent(type) build the nested Permission object, whose
         * only field set here is the type.
         */
        @JvmStatic
        operator fun invoke(type: PushPermissionProperties.Permission.Type) =
            PushPermissionViewedEvent(
                properties = PushPermissionProperties(
                    permission = PushPermissionProperties.Permission(
                        type = type
                    )
                )
            )
    }
}
