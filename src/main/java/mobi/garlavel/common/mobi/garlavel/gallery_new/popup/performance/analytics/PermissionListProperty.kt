/*
 * Builds a Gson-serialized analytics property that flattens parallel lists of permission names and
 * statuses into two comma-joined strings under a "permission_list" object.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

internal class PermissionListProperty(
    @SerializedName("permission_list")
    val list: PermissionList
) {

    class PermissionList(
        @SerializedName("names")
        val names: String,
        @SerializedName("statuses")
        val statuses: String
    )

    companion object {

        /**
         * Statuses become "1" or "0". For example, names [camera, storage] with statuses [true,
         * false] give names "camera,storage" and statuses "1,0". The two list lengths are not
         * checked against each other.
         */
        @JvmStatic
        operator fun invoke(names: List<String>, statuses: List<Boolean>) = PermissionListProperty(
            PermissionList(
                names = names.joinToString(","),
                statuses = statuses.joinToString(",") { status -> if (status) "1" else "0" }
            )
        )
    }
}
