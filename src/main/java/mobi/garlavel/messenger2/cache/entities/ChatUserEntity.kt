package mobi.garlavel.messenger2.cache.entities

import mobi.garlavel.messenger2.models.ChatUser

/**
 * A chat member as stored with the chats and messages (kept inside their rows, see
 * ChatTypeConverters).
 */
data class ChatUserEntity(
    val id: String,
    val nick: String,
    val avatarUrl: String?,
    val bgColor: String?,
    val lastSeen: Long,
    val role: Int,
    val isVerified: Boolean
)

fun ChatUser.toEntity(): ChatUserEntity = ChatUserEntity(id, nick, avatarUrl, bgColor, lastSeen, role, isVerified)

fun ChatUserEntity.toApiModel(): ChatUser = ChatUser(id, nick, avatarUrl, bgColor, lastSeen, role, isVerified)
