/*
 * Holds the "disabled_types" list that Gson reads in, and answers whether one type string appears
 * in it.
 */
package mobi.garlavel.profile.settings.common.notifications.entities

import co.`milavia`.bricks.Assert
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationsDisabledTypes {
    @Expose
    @SerializedName("disabled_types")
    var disabledTypes: List<String>? = null

    fun isTypeDisabled(type: String): Boolean {
        disabledTypes?.let {
            return it.contains(type)
        } ?: Assert.fail("NotificationsDisabledTypes was not received")
        // Reached only when the list is null: after Assert.fail, every type counts as disabled.
        return true
    }
}
