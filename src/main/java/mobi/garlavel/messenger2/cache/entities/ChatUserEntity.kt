package mobi.garlavel.messenger2.cache.entities

import mobi.garlavel.messenger2.models.ChatUser

/**
 * A chat member as stored with the chats and messages (kept inside their rows, see
 * ChatTypeConverters).
 */
data class ChatUserEntity(
    val userId: String,
    val nick: String,
    val avatarUrl: String?,
    val nickColor: String?,
    val lastSeen: Long,
    val role: Int,
    val isVerified: Boolean
)

fun ChatUser.toEntity(): ChatUserEntity = ChatUserEntity(id, nick, avatarUrl, nickColor, lastSeen, role, isVerified)

fun ChatUserEntity.toApiModel(): ChatUser = ChatUser(userId, nick, avatarUrl, nickColor, lastSeen, role, isVerified)

/**
 * The same user: both entities carry the same user id.
 */
fun ChatUserEntity.isTheSame(other: ChatUserEntity?): Boolean = userId == other?.userId
