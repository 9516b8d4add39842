package mobi.garlavel.messenger2.ui.chatscreen.adapter

import mobi.garlavel.messenger2.cache.entities.ChatUserEntity
import mobi.garlavel.messenger2.models.ChatMediaFile
import mobi.garlavel.messenger2.models.MessageStatus
import mobi.garlavel.messenger2.models.MessageType
import mobi.garlavel.messenger2.models.ServiceMessageChange

/**
 * One item of the chat screen's list. isMine marks the current user's own messages; uiInfo holds
 * the decorations the adapter decides per position (date, status, nick, avatar, unread separator).
 */
abstract class BaseChatAdapterMessage(
    val id: String,
    val timestamp: Long,
    @MessageStatus val status: Int,
    val isMine: Boolean,
    val userEntity: ChatUserEntity?,
    val uiInfo: UIInfo = UIInfo()
)

class ChatOwnTextMessage(
    id: String,
    timestamp: Long,
    @MessageStatus status: Int,
    userEntity: ChatUserEntity?,
    val text: String
) : BaseChatAdapterMessage(id, timestamp, status, true, userEntity)

class ChatOtherTextMessage(
    id: String,
    timestamp: Long,
    @MessageStatus status: Int,
    userEntity: ChatUserEntity?,
    val text: String?
) : BaseChatAdapterMessage(id, timestamp, status, false, userEntity)

/**
 * An own file message. While it is being sent it shows the picked file ([localUri] and its size);
 * [realFileMessageId] is the id of the stored message once the server created it.
 */
class ChatOwnFileMessage(
    id: String,
    timestamp: Long,
    @MessageStatus status: Int,
    userEntity: ChatUserEntity?,
    val files: List<ChatMediaFile>,
    val localUri: String?,
    val localWidth: Int?,
    val localHeight: Int?,
    val realFileMessageId: String?
) : BaseChatAdapterMessage(id, timestamp, status, true, userEntity)

class ChatOtherFileMessage(
    id: String,
    timestamp: Long,
    @MessageStatus status: Int,
    userEntity: ChatUserEntity?,
    val files: List<ChatMediaFile>
) : BaseChatAdapterMessage(id, timestamp, status, false, userEntity)

/**
 * An own message that links to garlaVel content; [contentId] is null when the link names none.
 */
class ChatOwnGarlaVelLinkMessage(
    id: String,
    timestamp: Long,
    @MessageStatus status: Int,
    userEntity: ChatUserEntity?,
    val contentId: String?
) : BaseChatAdapterMessage(id, timestamp, status, true, userEntity)

class ChatOtherGarlaVelLinkMessage(
    id: String,
    timestamp: Long,
    @MessageStatus status: Int,
    userEntity: ChatUserEntity?,
    val contentId: String?
) : BaseChatAdapterMessage(id, timestamp, status, false, userEntity)

/**
 * A service message (a user invited, left or kicked, the group changed); [type] is its
 * MessageType, [inviter] who invited the user, [changes] what changed in the group.
 */
class ChatServiceMessage(
    id: String,
    timestamp: Long,
    @MessageStatus status: Int,
    userEntity: ChatUserEntity?,
    @MessageType val type: Int,
    val inviter: ChatUserEntity?,
    val changes: List<ServiceMessageChange>?
) : BaseChatAdapterMessage(id, timestamp, status, false, userEntity)
