/*
 * Adapts OpenChatInteraction to a plain (Chat) -> Unit callback, so invoking it with a chat calls
 * openChat on the wrapped interaction.
 */
package mobi.garlavel.explore2.ui.element.chats.common.compilation

import mobi.garlavel.explore2.ui.element.chats.common.OpenChatInteraction
import mobi.garlavel.messenger2.models.Chat

internal class OpenChatReference(private val receiver: OpenChatInteraction) : (Chat) -> Unit {
    override fun invoke(chat: Chat) = openChatItem(chat)

    fun openChatItem(item: Chat) = receiver.openChat(item)
}
