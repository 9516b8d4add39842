package mobi.garlavel.messenger2.ui.sharing

import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatUser

/**
 * A row of the lists to pick chats and users from: a section title, a chat or a user.
 */
sealed class ChatSelectionItem {

    data class Section(val title: String) : ChatSelectionItem()

    data class SuggestedChat(val chat: Chat) : ChatSelectionItem()

    data class SuggestedUser(val chatUser: ChatUser) : ChatSelectionItem()

    fun isChat(): Boolean = this is SuggestedChat

    fun isUser(): Boolean = this is SuggestedUser

    fun asSection(): Section = this as Section

    fun asSuggestedChat(): SuggestedChat = this as SuggestedChat

    fun asSuggestedUser(): SuggestedUser = this as SuggestedUser
}
