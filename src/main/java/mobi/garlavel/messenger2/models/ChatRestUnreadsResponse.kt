package mobi.garlavel.messenger2.models

import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * The number of unread chat messages of the current user, as the REST backend counts them.
 */
@DontObfuscate
@Keep
data class ChatRestUnreadsResponse(
    @SerializedName("unreads_count")
    val unreadsCount: Int = 0
)
