/*
 * Gson model wrapping studio details under the "studio" key, with an optional "error" object.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.models.Error

data class StudioProperties(
    @SerializedName("studio")
    var info: StudioProperty,
    @SerializedName("error")
    val error: Error? = null
)
