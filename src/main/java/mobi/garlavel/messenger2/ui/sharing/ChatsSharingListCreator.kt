/*
 * Builds the sectioned item list for a share-to-chat picker from the cached chat list and a user
 * search. provideChats loads the chat list on the IO scheduler. For each emitted chat list, it
 * filters direct, group and, when enabled, open chats by title, and then queries users. Because
 * switchMap is used, a newer chat list cancels the user search started for the previous one. The
 * results are flattened into one list, where each non-empty group follows a Section header and
 * users already shown as direct chats are dropped.
 */
package mobi.garlavel.messenger2.ui.sharing

import android.content.Context
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatListResponse
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.models.isDirect
import mobi.garlavel.messenger2.models.isGroup
import mobi.garlavel.messenger2.models.isOpen
import mobi.garlavel.messenger2.ui.createchat.SearchChatUsersRepository

class ChatsSharingListCreator @Inject constructor(
    private val searchChatUsersRepository: SearchChatUsersRepository,
    private val context: Context,
    private val chatListManager: ChatListManager
) {

    companion object {
        /**
         * Each chat category is capped at this many entries; found users are not capped.
         */
        private const val MAX_SUGGESTED_ITEMS_NUMBER = 3
    }

    private val disposables = CompositeDisposable()

    fun provideChats(query: String, openChatsEnabled: Boolean): Observable<List<ChatSelectionItem>> {
        return chatListManager.getChatListFromCacheOrReload()
            .subscribeOn(Schedulers.io())
            .switchMap { chatListResponse -> searchChatsAndUsers(query, openChatsEnabled, chatListResponse) }
    }

    private fun searchChatsAndUsers(
        query: String,
        openChatEnabled: Boolean,
        chatListResponse: ChatListResponse
    ): Observable<List<ChatSelectionItem>> {
        // Each filter scans the full chat list in its given order, so the first matches in that
        // order win the capped slots.
        val recentChats = filterDirectChats(chatListResponse.chatList, query)
        val groupChats = filterGroupChats(chatListResponse.chatList, query)
        val openChats = if (openChatEnabled) {
            filterOpenChats(chatListResponse.chatList, query)
        } else {
            emptyList()
        }
        // A failed user search becomes an empty list, so the chat sections are still emitted.
        return searchChatUsersRepository
            .getUsers(query = query)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(Observable.just(emptyList()))
            .map { users -> buildSearchResults(recentChats, groupChats, openChats, users) }
    }

    /**
     * The title match ignores case and an empty query matches every title; for query "an" over
     * direct chats "Anna", "Dan", "Ann", "Jan", the result is Anna, Dan, Ann.
     */
    private fun filterDirectChats(allChats: List<Chat>, query: String) = allChats
        .filter { it.isDirect() }
        .filter { it.title.contains(query, ignoreCase = true) }
        .take(MAX_SUGGESTED_ITEMS_NUMBER)
        .map(::toSuggestedChat)

    private fun filterGroupChats(allChats: List<Chat>, query: String) = allChats
        .filter { it.isGroup() }
        .filter { it.title.contains(query, ignoreCase = true) }
        .take(MAX_SUGGESTED_ITEMS_NUMBER)
        .map(::toSuggestedChat)

    private fun filterOpenChats(allChats: List<Chat>, query: String) = allChats
        .filter { it.isOpen() }
        .filter { it.title.contains(query, ignoreCase = true) }
        .take(MAX_SUGGESTED_ITEMS_NUMBER)
        .map(::toSuggestedChat)

    private fun buildSearchResults(
        recentChats: List<ChatSelectionItem>,
        groupChats: List<ChatSelectionItem>,
        openChats: List<ChatSelectionItem>,
        foundUsers: List<ChatUser>
    ): MutableList<ChatSelectionItem> {
        // Found users whose id matches the user of a recent direct chat are dropped; with a recent
        // chat for user 7 and found users 7 and 9, only 9 is listed under others. A chat whose
        // user is null matches no one.
        val otherChats = ArrayList(foundUsers)
            // exclude users from found result if we have them in recent chats
            .filterNot { foundUser ->
                recentChats.any { chatItem ->
                    val chat = chatItem.asSuggestedChat().chat
                    chat.user?.id == foundUser.id
                }
            }
            .map { chat -> toSuggestedUser(chat) }
        return buildSections(recentChats, groupChats, openChats, otherChats)
    }

    private fun buildSections(
        recentChats: List<ChatSelectionItem>,
        groupChats: List<ChatSelectionItem>,
        openChats: List<ChatSelectionItem>,
        otherChats: List<ChatSelectionItem>
    ): MutableList<ChatSelectionItem> {
        // Sections come in a fixed order of recent, group, open and others, and an empty group
        // gets no header; 2 recent chats and 1 user give [recent header, r1, r2, others header,
        // u1].
        val suggestedChats = mutableListOf<ChatSelectionItem>()
        if (recentChats.isNotEmpty()) {
            suggestedChats += ChatSelectionItem.Section(context.getString(R.string.messenger_chat_sharing_popup_recent_chats))
            suggestedChats.addAll(recentChats)
        }
        if (groupChats.isNotEmpty()) {
            suggestedChats += ChatSelectionItem.Section(context.getString(R.string.messenger_chat_sharing_popup_group_chats))
            suggestedChats.addAll(groupChats)
        }
        if (openChats.isNotEmpty()) {
            suggestedChats += ChatSelectionItem.Section(context.getString(R.string.messenger_chat_sharing_popup_open_chats))
            suggestedChats.addAll(openChats)
        }
        if (otherChats.isNotEmpty()) {
            suggestedChats += ChatSelectionItem.Section(context.getString(R.string.messenger_chat_sharing_popup_others))
            suggestedChats.addAll(otherChats)
        }
        return suggestedChats
    }

    private fun toSuggestedChat(chat: Chat) = ChatSelectionItem.SuggestedChat(chat)

    private fun toSuggestedUser(user: ChatUser) = ChatSelectionItem.SuggestedUser(user)

    fun detach() {
        disposables.clear()
    }
}
