/*
 * Holds a nullable email under the "email" key.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

data class CustomProperties(
    @SerializedName("email")
    val email: String?
)
