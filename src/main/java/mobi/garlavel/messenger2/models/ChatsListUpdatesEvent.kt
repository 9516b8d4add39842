package mobi.garlavel.messenger2.models

import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * An event of the chat list subscription: 100 the chats changed ([chatList] holds them), 101 the
 * chat [chatName] was deleted or left, 102 chats were muted or unmuted, 103 the operators of a
 * chat changed.
 */
@DontObfuscate
@Keep
data class ChatsListUpdatesEvent(
    @SerializedName("type")
    val updateType: Int,
    @SerializedName("chats")
    val chatList: List<Chat>? = null,
    @SerializedName("chat_name")
    val chatName: String? = null
) {
    val isUpdate: Boolean
        get() = updateType == TYPE_UPDATE || updateType == TYPE_MUTE

    val isDeleteEvent: Boolean
        get() = updateType == TYPE_DELETE

    fun isOperatorUpdateEvent(): Boolean = updateType == TYPE_OPERATORS_UPDATE

    fun containsChat(name: String): Boolean = chatList.orEmpty().any { it.name == name }

    companion object {
        const val TYPE_UPDATE = 100
        const val TYPE_DELETE = 101
        const val TYPE_MUTE = 102
        const val TYPE_OPERATORS_UPDATE = 103
    }
}
