/*
 * Holds a nullable flag under "last_click_sound".
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

data class InterfaceProperty(
    @SerializedName("last_click_sound")
    val lastClickSound: Boolean?
)
