package mobi.garlavel.messenger2.models

import android.os.Parcelable
import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A chat message as the chat server sends it. type is a MessageType; status: 1 read,
 * 2 delivered, 3 sending (a local message not yet acknowledged). [payload] is what the sender
 * attached and the server sends back (the sender's local id). A file message picked on this device
 * keeps the file's uri and size until it is uploaded.
 */
@DontObfuscate
@Keep
@Parcelize
data class ChatMessage(
    @SerializedName("id")
    val id: String,
    @SerializedName("local_id")
    val localId: String? = null,
    @SerializedName("author")
    val author: ChatUser? = null,
    @SerializedName("pub_at")
    val timestamp: Long = 0L,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("chat_name")
    val chatName: String? = null,
    @SerializedName("type")
    @MessageType
    val type: Int = MessageType.TEXT,
    @SerializedName("files")
    val files: List<ChatMediaFile> = emptyList(),
    @SerializedName("payload")
    val payload: ChatMessagePayload? = null,
    val localFileUri: String? = null,
    val localWidth: Int? = null,
    val localHeight: Int? = null
) : Parcelable

@DontObfuscate
@Keep
@Parcelize
data class ChatMessagePayload(
    @SerializedName("localId")
    val localId: String? = null
) : Parcelable
