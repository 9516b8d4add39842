/*
 * Reads chats, users and messages through their raw codes: chat type against ChatType, role
 * against the constants below, lastSeen and the author's id. The JvmName variants keep the plain
 * functions from clashing on the JVM with the extensions of the same name.
 */
package mobi.garlavel.messenger2.models

import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.social.auth.AuthSessionManager

private const val ROLE_OPERATOR = 1
private const val ROLE_ADMIN = 2

fun Chat.isDirect(): Boolean = type == ChatType.DIRECT.type

fun Chat.isGroup(): Boolean = type == ChatType.GROUP.type

fun Chat.isOpen(): Boolean = type == ChatType.OPEN.type

/**
 * A null mutedUntil counts as 0, so the chat is not muted; a mutedUntil equal to now is already
 * unmuted.
 */
fun Chat.isMuted(): Boolean = (mutedUntil ?: 0L) > System.currentTimeMillis()

fun Chat.isCurrentUserAdmin(): Boolean = role == ROLE_ADMIN

fun Chat.isCurrentUserOperator(): Boolean = role == ROLE_OPERATOR

/**
 * Only the admin edits a group or open chat; a direct chat has nothing to edit.
 */
fun Chat.canEdit(): Boolean = !isDirect() && isCurrentUserAdmin()

@JvmName("isCurrentUserAdminOf")
fun isCurrentUserAdmin(chat: Chat): Boolean = chat.isCurrentUserAdmin()

@JvmName("isCurrentUserOperatorOf")
fun isCurrentUserOperator(chat: Chat): Boolean = chat.isCurrentUserOperator()

/**
 * A null user counts as offline, and any lastSeen other than 0 means offline.
 */
fun ChatUser?.isOnline(): Boolean = this != null && lastSeen == 0L

fun ChatUser.isAdmin(): Boolean = role == ROLE_ADMIN

fun ChatUser.isOperator(): Boolean = role == ROLE_OPERATOR

@JvmName("isAdminUser")
fun isAdmin(user: ChatUser): Boolean = user.isAdmin()

fun ChatMessage.isOwn(): Boolean = author?.id == AuthSessionManager.getSession().uid

fun ChatMessage.isFileMessage(): Boolean = type == MessageType.FILE
