/*
 * Holds a private feed name and source that only serialization reads.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

data class FeedProperty @JvmOverloads constructor(
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("source")
    private val source: String? = null
)
