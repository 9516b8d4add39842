/*
 * A screen's source and whether it came from the studio.
 */
package mobi.garlavel.analytics.inner.json.models

import com.google.gson.annotations.SerializedName

data class Screen(
    @SerializedName("source")
    val source: String?,
    @SerializedName("from_studio")
    val fromStudio: Boolean
)
