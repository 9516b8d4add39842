package mobi.garlavel.messenger2.models

import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * An event of one chat's subscription: 200 a new [message], 201/202 the other user came online /
 * went offline, 203 the messages up to [messageId] were read, 204/205 the chat was frozen /
 * unfrozen, 206 the message [messageId] was deleted.
 */
@DontObfuscate
@Keep
data class ChatUpdatedEvent(
    @SerializedName("type")
    val type: Int,
    @SerializedName("message")
    val message: ChatMessage? = null,
    @SerializedName("message_id")
    val messageId: String? = null
)
