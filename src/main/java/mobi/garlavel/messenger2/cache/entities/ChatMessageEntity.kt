package mobi.garlavel.messenger2.cache.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mobi.garlavel.messenger2.models.ChatMediaFile
import mobi.garlavel.messenger2.models.ChatMessage
import mobi.garlavel.messenger2.models.MessageType

/**
 * A stored chat message. localMessageId keys the row: the device's id for a message being sent,
 * the server id once the server knows it ([id], null until then). status: 1 read, 2 delivered,
 * 3 sending. [payload] is what the message carries back from the server (its local id), [error]
 * why sending failed. A file message picked on the device keeps the file's uri and size until it
 * is uploaded.
 */
@Entity
@TypeConverters(ChatTypeConverters::class)
data class ChatMessageEntity(
    @PrimaryKey
    val localMessageId: String,
    val id: String?,
    val author: ChatUserEntity?,
    val timestamp: Long,
    var status: Int,
    val text: String?,
    val chatName: String?,
    @MessageType
    val type: Int,
    val payload: String?,
    val error: String?,
    val files: List<ChatMediaFile>,
    val localFileUri: String?,
    val localWidth: Int?,
    val localHeight: Int?
)

fun ChatMessage.toEntity(): ChatMessageEntity = ChatMessageEntity(
    localId ?: id,
    id,
    author?.toEntity(),
    timestamp,
    status,
    text,
    chatName,
    type,
    null,
    null,
    files,
    null,
    null,
    null
)

fun ChatMessageEntity.toApiModel(): ChatMessage = ChatMessage(
    id ?: localMessageId,
    localMessageId,
    author?.toApiModel(),
    timestamp,
    status,
    text,
    chatName,
    type,
    files,
    localFileUri = localFileUri,
    localWidth = localWidth,
    localHeight = localHeight
)
