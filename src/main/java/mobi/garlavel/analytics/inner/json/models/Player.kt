/*
 * Holds a nullable player timeline as a list of Ints.
 */
package mobi.garlavel.analytics.inner.json.models

import com.google.gson.annotations.SerializedName

data class Player(
    @SerializedName("timeline")
    val timeLine: List<Int>?
)
