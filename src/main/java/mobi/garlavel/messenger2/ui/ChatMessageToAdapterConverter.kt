/*
 * Maps each ChatMessage to one or more chat adapter items, chosen by its type and by whether the
 * current user wrote it. FILE and GARLAVEL_LINK give one item each, TEXT gives one or several, and
 * every other type gives one service item. ChatMessagesSplitter does the text work: it detects
 * links, splits a text into parts, and returns the content id of a part that is a link.
 */
package mobi.garlavel.messenger2.ui

import javax.inject.Inject

import mobi.garlavel.messenger2.cache.entities.toEntity
import mobi.garlavel.messenger2.models.ChatMessage
import mobi.garlavel.messenger2.models.MessageType
import mobi.garlavel.messenger2.models.isOwn
import mobi.garlavel.messenger2.ui.chatscreen.ChatMessagesSplitter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherFileMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherGarlaVelLinkMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherTextMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnFileMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnGarlaVelLinkMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnTextMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatServiceMessage

/**
 * Turns chat messages into the chat screen's list items. With [splitLinks], a text message that
 * holds links to garlaVel content becomes several items: its text parts and one content item per
 * link (the first keeps the message's id, the others get "<id>_<n>").
 */
class ChatMessageToAdapterConverter @Inject constructor(
    private val chatMessagesSplitter: ChatMessagesSplitter
) {

    /**
     * Order is kept: each message's items follow one another in split order.
     */
    fun convertToAdapterMessagesList(messages: List<ChatMessage>, splitLinks: Boolean): List<BaseChatAdapterMessage> =
        messages.flatMap { convert(it, splitLinks) }

    /**
     * Only the first item is returned, so a split text yields just its first part, under the
     * message's own id.
     */
    fun convertToAdapterMessage(message: ChatMessage, splitLinks: Boolean): BaseChatAdapterMessage =
        convert(message, splitLinks).first()

    private fun convert(message: ChatMessage, splitLinks: Boolean): List<BaseChatAdapterMessage> {
        val isOwn = message.isOwn()
        // Converted once here for file and service items; the text and link helpers convert the
        // author again for each item.
        val author = message.author?.toEntity()
        return when (message.type) {
            MessageType.FILE -> listOf(
                if (isOwn) {
                    // The own variant also carries the local file URI and its width and height;
                    // the other variant carries only the server files.
                    ChatOwnFileMessage(
                        message.id, message.timestamp, message.status, author, message.files,
                        message.localFileUri, message.localWidth, message.localHeight, null
                    )
                } else {
                    ChatOtherFileMessage(message.id, message.timestamp, message.status, author, message.files)
                }
            )
            // The whole text is treated as the link, and whatever getContentId returns for it
            // becomes the content id.
            MessageType.GARLAVEL_LINK -> listOf(linkMessage(message, message.id, message.text.orEmpty(), isOwn))
            MessageType.TEXT -> {
                val text = message.text.orEmpty()
                if (splitLinks && chatMessagesSplitter.hasGarlaVelLinks(text)) {
                    chatMessagesSplitter.processMessage(text).mapIndexed { index, part ->
                        val id = if (index == 0) message.id else "${message.id}_$index"
                        // A part counts as a link when the splitter finds a content id in it;
                        // every other part becomes a text item.
                        if (chatMessagesSplitter.getContentId(part) != null) {
                            linkMessage(message, id, part, isOwn)
                        } else {
                            textMessage(message, id, part, isOwn)
                        }
                    }
                } else {
                    listOf(textMessage(message, message.id, text, isOwn))
                }
            }
            else -> listOf(
                ChatServiceMessage(message.id, message.timestamp, message.status, author, message.type, null, null)
            )
        }
    }

    private fun textMessage(message: ChatMessage, id: String, text: String, isOwn: Boolean): BaseChatAdapterMessage =
        if (isOwn) {
            ChatOwnTextMessage(id, message.timestamp, message.status, message.author?.toEntity(), text)
        } else {
            ChatOtherTextMessage(id, message.timestamp, message.status, message.author?.toEntity(), text)
        }

    private fun linkMessage(message: ChatMessage, id: String, link: String, isOwn: Boolean): BaseChatAdapterMessage {
        val contentId = chatMessagesSplitter.getContentId(link)
        return if (isOwn) {
            ChatOwnGarlaVelLinkMessage(id, message.timestamp, message.status, message.author?.toEntity(), contentId)
        } else {
            ChatOtherGarlaVelLinkMessage(id, message.timestamp, message.status, message.author?.toEntity(), contentId)
        }
    }
}
