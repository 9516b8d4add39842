/*
 * Builds a ChatMessageEntity for an outgoing message before the backend has seen it. It uses a
 * locally generated id, the current time and the session uid as sender.
 */
package mobi.garlavel.messenger2

import mobi.garlavel.messenger2.cache.entities.ChatMessageEntity
import mobi.garlavel.messenger2.cache.entities.ChatUserEntity
import mobi.garlavel.messenger2.models.MessageType
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.social.auth.AuthSessionManager

object LocalMessageCreator {

    fun createLocalMessage(
        chatName: String,
        text: String?,
        @MessageType messageType: Int,
        localFileUri: String?,
        localHeight: Int?,
        localWidth: Int?
    ): ChatMessageEntity {
        val localId = ChatUtils.generateLocalId()
        // Only the uid of the sender is filled from the session; the name is blank and the other
        // fields are fixed values.
        val sender = ChatUserEntity(
            AuthSessionManager.getSession().uid,
            "",
            null,
            null,
            0,
            -1,
            false
        )
        // The arguments are positional and must follow the ChatMessageEntity constructor order;
        // width is passed before height, while this function's parameters list height first.
        return ChatMessageEntity(
            localId,
            null,
            sender,
            System.currentTimeMillis(),
            3,
            text,
            chatName,
            messageType,
            null,
            null,
            emptyList(),
            localFileUri,
            localWidth,
            localHeight
        )
    }
}
