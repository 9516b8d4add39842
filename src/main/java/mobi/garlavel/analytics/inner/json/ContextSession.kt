/*
 * Holds the session's optional start value, serialized under the key "start".
 */
package mobi.garlavel.analytics.inner.json

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

@DontObfuscate
data class ContextSession(
    @SerializedName("start")
    val start: Long? = null
)
