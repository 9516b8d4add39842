package mobi.garlavel.messenger2.models

import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * A page of messages of a chat, oldest first. [up] and [down] are the timestamps the next pages
 * older and newer than this one start from; null when there is no such page.
 */
@DontObfuscate
@Keep
data class ChatMessagesResponse(
    @SerializedName("messages")
    val messages: List<ChatMessage> = emptyList(),
    @SerializedName("up")
    val up: Long? = null,
    @SerializedName("down")
    val down: Long? = null
) {
    fun hasMoreUp(): Boolean = up != null

    fun hasMoreDown(): Boolean = down != null
}

/**
 * [response] followed by the newer page [down]: the messages of both, the older bound of
 * [response] and the newer bound of [down].
 */
fun appendDown(response: ChatMessagesResponse, down: ChatMessagesResponse): ChatMessagesResponse =
    ChatMessagesResponse(response.messages + down.messages, response.up, down.down)
