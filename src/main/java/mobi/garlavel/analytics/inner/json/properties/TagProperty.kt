/*
 * One optional name, private to Kotlin callers but still written by Gson as "name".
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

data class TagProperty(
    @SerializedName("name")
    private val name: String? = null
)
