/*
 * Holds a required type string for the app block.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

data class AppOpened(
    @SerializedName("type")
    val type: String
)
