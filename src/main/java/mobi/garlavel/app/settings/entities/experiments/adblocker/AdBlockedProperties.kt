/*
 * Carries package names that Gson serializes as the "packages" array.
 */
package mobi.garlavel.app.settings.entities.experiments.adblocker

import com.google.gson.annotations.SerializedName

data class AdBlockedProperties(
    @SerializedName("packages")
    val packages: List<String>
)
