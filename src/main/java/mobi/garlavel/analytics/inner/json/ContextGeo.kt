/*
 * Holds the geo section's SIM and country values; either may stay null.
 */
package mobi.garlavel.analytics.inner.json

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

@DontObfuscate
data class ContextGeo(
    @SerializedName("sim")
    val sim: String? = null,
    @SerializedName("country")
    val country: String? = null
)
