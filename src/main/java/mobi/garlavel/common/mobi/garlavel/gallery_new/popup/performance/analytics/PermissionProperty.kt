/*
 * Builds a Gson-serialized analytics property that wraps one permission's name and type under a
 * "permission" object.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

internal class PermissionProperty(
    @SerializedName("permission")
    val permission: Permission
) {

    class Permission(
        @SerializedName("name")
        val name: String,
        @SerializedName("type")
        val type: String
    )

    companion object {

        @JvmStatic
        @JvmOverloads
        operator fun invoke(name: String, type: String = "system") = PermissionProperty(
            Permission(
                name = name,
                type = type
            )
        )
    }
}
