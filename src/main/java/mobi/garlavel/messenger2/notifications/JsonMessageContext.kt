package mobi.garlavel.messenger2.notifications

import androidx.annotation.Keep

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.DontObfuscate

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The "context" of a chat message push: the chat, the message and who sent it. Gson fills this
 * class by reflection, and these annotations keep the class and its fields intact when the app is
 * shrunk.
 */
@DontObfuscate
@Keep
data class JsonMessageContext(
    @SerializedName("chat")
    val chat: Chat,
    @SerializedName("message")
    val message: Message,
    @SerializedName("sender")
    val sender: Sender
) {
    companion object {
        /**
         * Returns null for null input or for any parse failure, which is also reported through
         * Assert.fail.
         */
        fun fromContextData(gson: Gson, contextData: String?): JsonMessageContext? {
            if (contextData == null) {
                return null
            }
            return try {
                gson.fromJson(contextData, JsonMessageContext::class.java)
            } catch (e: Throwable) {
                Assert.fail(e)
                null
            }
        }
    }

    data class Chat(
        @SerializedName("name")
        val name: String,

        @SerializedName("title")
        val title: String,

        @SerializedName("type")
        val chatType: Int
    )

    data class Message(
        @SerializedName("id")
        val id: String
    )

    data class Sender(
        @SerializedName("id")
        val id: String,

        @SerializedName("nick")
        val nick: String
    )
}
