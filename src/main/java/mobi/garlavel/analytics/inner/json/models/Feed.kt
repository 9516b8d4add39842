/*
 * A feed reference holding only a nullable name.
 */
package mobi.garlavel.analytics.inner.json.models

import com.google.gson.annotations.SerializedName

data class Feed(
    @SerializedName("name")
    val name: String?
)
