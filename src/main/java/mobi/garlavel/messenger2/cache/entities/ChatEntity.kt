/*
 * Maps chats between the server model and the Room row in both directions. The nested user and
 * last message pass through their own entity mappers, and the stored entities are then kept inside
 * the row by ChatTypeConverters.
 */
package mobi.garlavel.messenger2.cache.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mobi.garlavel.messenger2.models.Chat

/**
 * A stored chat, keyed by its name; the same fields as Chat.
 */
@Entity
@TypeConverters(ChatTypeConverters::class)
data class ChatEntity(
    @PrimaryKey
    val name: String,
    val title: String?,
    val type: Int,
    val cover: String?,
    val description: String?,
    val titleColor: String?,
    val user: ChatUserEntity?,
    val role: Int,
    val joinState: Int,
    val totalMembersCount: Int,
    val operatorsCount: Int,
    val unreadsCount: Int,
    val mutedUntil: Long?,
    val isFrozen: Boolean,
    val lastMessage: ChatMessageEntity?
)

/**
 * Arguments are positional, so their order must match ChatEntity's declaration; a swapped pair of
 * same-typed fields would still compile.
 */
fun Chat.toEntity(): ChatEntity = ChatEntity(
    name,
    title,
    type,
    cover,
    description,
    titleColor,
    user?.toEntity(),
    role,
    joinState,
    totalMembersCount,
    operatorsCount,
    unreadsCount,
    mutedUntil,
    isFrozen,
    lastMessage?.toEntity()
)

/**
 * A stored chat with a null title comes back with an empty title, since the model gets
 * title.orEmpty().
 */
fun ChatEntity.toApiModel(): Chat = Chat(
    name,
    title.orEmpty(),
    type,
    cover,
    description,
    titleColor,
    user?.toApiModel(),
    role,
    joinState,
    totalMembersCount,
    operatorsCount,
    unreadsCount,
    mutedUntil,
    isFrozen,
    lastMessage?.toApiModel()
)
