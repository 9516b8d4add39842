package mobi.garlavel.messenger2.backend

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatListResponse
import mobi.garlavel.messenger2.models.ChatMembersResponse
import mobi.garlavel.messenger2.models.ChatMessage
import mobi.garlavel.messenger2.models.ChatMessagesResponse
import mobi.garlavel.messenger2.models.ChatOperatorsResponse
import mobi.garlavel.messenger2.models.ChatShareResponse
import mobi.garlavel.messenger2.models.ChatUpdatedEvent
import mobi.garlavel.messenger2.models.ChatUsersResponse
import mobi.garlavel.messenger2.models.ChatsListUpdatesEvent
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.messenger2.wamp.WampMessage
import org.json.JSONArray
import org.json.JSONObject

/**
 * The chat server's procedures and topics, over the chat socket (WAMP). Every call sends its
 * arguments as kwargs and reads the first positional argument of the RESULT as its answer (a JSON
 * object, or nothing for the plain actions). Failures come as SafeResponse with the exception
 * (WampException from the server, ChatConnectionException while offline), except for the calls
 * that return their data directly, which fail the stream.
 *
 * Procedures ([PROCEDURE_PREFIX] + name): get_chat, get_or_create_direct, get_chats, create_chat,
 * edit_chat, delete_chat, hide_chat, leave_chat, mute_chat, unmute_chat, freeze_chat, unfreeze_chat,
 * join_chat, accept_invite,
 * reject_invite, send_invites, kick_user, get_members, search_members, get_operators,
 * add_operators, remove_operators, get_contacts, search_contacts, check_chat_name, send_message,
 * create_file_message, share_message. Topics: [TOPIC_PREFIX] + "chat." + chat name (ChatUpdatedEvent)
 * and [TOPIC_PREFIX] + "user." + user id (ChatsListUpdatesEvent).
 */
class ChatBackendFacade @Inject constructor(
    private val socketClient: ChatSocketClient
) {

    private val gson = Gson()
    private val unsubscribedChats = PublishSubject.create<String>()

    @JvmOverloads
    fun getChat(chatName: String, silent: Boolean = false): Observable<SafeResponse<Chat>> =
        safeCall("get_chat", mapOf("chat_name" to chatName), Chat::class.java)
            .doOnNext { if (!silent && !it.isSuccessful) chatLog("get_chat $chatName failed: ${it.exception}") }

    /**
     * The direct chat of the two users, made on the server when it does not exist yet.
     */
    @JvmOverloads
    fun getOrCreatePrivateChat(userId: String, otherUserId: String, fromProfile: Boolean = false): Observable<SafeResponse<Chat>> =
        safeCall(
            "get_or_create_direct",
            mapOf("user_id" to userId, "other_user_id" to otherUserId, "from_profile" to fromProfile),
            Chat::class.java
        )

    /**
     * [singleRequest]: only the first page of chats, not all of them.
     */
    fun getChatList(singleRequest: Boolean = false): Observable<ChatListResponse> =
        call("get_chats", mapOf("single_request" to singleRequest), ChatListResponse::class.java)

    fun createChat(
        chatType: ChatType,
        chatName: String,
        title: String,
        description: String,
        cover: String,
        userIds: List<String>
    ): Observable<SafeResponse<Chat>> =
        safeCall(
            "create_chat",
            mapOf(
                "type" to chatType.type,
                "chat_name" to chatName,
                "title" to title,
                "description" to description,
                "cover" to cover,
                "user_ids" to userIds
            ),
            Chat::class.java
        )

    /**
     * [params] holds only the changed fields (title, description); a null [cover] keeps the cover,
     * [removeCover] clears it.
     */
    fun editChat(chatName: String, params: Map<String, String>, cover: String?, removeCover: Boolean): Observable<SafeResponse<Chat>> {
        val arguments = HashMap<String, Any?>(params)
        arguments["chat_name"] = chatName
        if (cover != null) {
            arguments["cover"] = cover
        }
        arguments["remove_cover"] = removeCover
        return safeCall("edit_chat", arguments, Chat::class.java)
    }

    fun deleteChat(chatName: String): Observable<SafeResponse<Unit>> = action("delete_chat", mapOf("chat_name" to chatName))

    fun hideChat(chatName: String): Observable<SafeResponse<Unit>> = action("hide_chat", mapOf("chat_name" to chatName))

    /**
     * An admin leaving names the member who becomes admin.
     */
    @JvmOverloads
    fun leaveChat(chatName: String, newAdminId: String? = null): Observable<SafeResponse<Unit>> =
        action("leave_chat", mapOf("chat_name" to chatName, "new_admin_id" to newAdminId))

    /**
     * [mutedUntil]: time in ms, Long.MAX_VALUE for ever.
     */
    fun muteChat(chatName: String, mutedUntil: Long): Observable<SafeResponse<Unit>> =
        action("mute_chat", mapOf("chat_name" to chatName, "muted_until" to mutedUntil))

    fun unmuteChat(chatName: String): Observable<SafeResponse<Unit>> = action("unmute_chat", mapOf("chat_name" to chatName))

    /**
     * A frozen chat takes messages only from its admin and operators.
     */
    fun freezeChat(chatName: String): Observable<SafeResponse<Unit>> = action("freeze_chat", mapOf("chat_name" to chatName))

    fun unfreezeChat(chatName: String): Observable<SafeResponse<Unit>> = action("unfreeze_chat", mapOf("chat_name" to chatName))

    fun joinOpenChat(chatName: String): Observable<SafeResponse<Unit>> = action("join_chat", mapOf("chat_name" to chatName))

    fun acceptInvite(chatName: String): Observable<SafeResponse<Unit>> = action("accept_invite", mapOf("chat_name" to chatName))

    fun rejectInvite(chatName: String): Observable<SafeResponse<Unit>> = action("reject_invite", mapOf("chat_name" to chatName))

    fun sendInvites(chatName: String, userIds: List<String>): Observable<SafeResponse<Unit>> =
        action("send_invites", mapOf("chat_name" to chatName, "user_ids" to userIds))

    fun kickUserFromGroup(chatName: String, userId: String): Observable<SafeResponse<Unit>> =
        action("kick_user", mapOf("chat_name" to chatName, "user_id" to userId))

    fun loadChatMembers(chatName: String, cursor: String?, limit: Int): Observable<SafeResponse<ChatMembersResponse>> =
        safeCall("get_members", mapOf("chat_name" to chatName, "next" to cursor, "limit" to limit), ChatMembersResponse::class.java)

    fun searchChatMembers(chatName: String, cursor: String?, limit: Int, query: String?): Observable<SafeResponse<ChatMembersResponse>> =
        safeCall(
            "search_members",
            mapOf("chat_name" to chatName, "next" to cursor, "limit" to limit, "query" to query),
            ChatMembersResponse::class.java
        )

    fun loadChatOperators(chatName: String, cursor: String?, limit: Int): Observable<SafeResponse<ChatOperatorsResponse>> =
        safeCall("get_operators", mapOf("chat_name" to chatName, "next" to cursor, "limit" to limit), ChatOperatorsResponse::class.java)

    fun registerOperators(chatName: String, userIds: List<String>): Observable<SafeResponse<Unit>> =
        action("add_operators", mapOf("chat_name" to chatName, "user_ids" to userIds))

    fun removeFromOperators(chatName: String, userIds: List<String>): Observable<SafeResponse<Unit>> =
        action("remove_operators", mapOf("chat_name" to chatName, "user_ids" to userIds))

    /**
     * The users the current user can write to; with a [chatName], the ones not in that chat yet.
     */
    fun getContacts(chatName: String?, limit: Int): Observable<ChatUsersResponse> =
        call("get_contacts", mapOf("chat_name" to chatName, "limit" to limit), ChatUsersResponse::class.java)

    fun searchContacts(chatName: String?, limit: Int, query: String): Observable<ChatUsersResponse> =
        call("search_contacts", mapOf("chat_name" to chatName, "limit" to limit, "query" to query), ChatUsersResponse::class.java)

    /**
     * Whether [chatName] is free to be a new chat's link.
     */
    fun checkIfChatNameValid(chatName: String): Observable<Boolean> =
        socketClient.call(procedure("check_chat_name"), argumentsDict = mapOf("chat_name" to chatName))
            .map { firstArgument(it)?.toString()?.toBoolean() ?: false }
            .toObservable()

    /**
     * A page of at most [limit] messages of [chatName] before ([direction] "up", older) or after
     * ("down", newer) the time [ts]; a null [ts] starts from the newest.
     */
    fun getMessages(chatName: String, ts: Long?, limit: Int, direction: String): Observable<ChatMessagesResponse> =
        call(
            "get_messages",
            mapOf("chat_name" to chatName, "ts" to ts, "limit" to limit, "direction" to direction),
            ChatMessagesResponse::class.java
        )

    /**
     * [payload] goes with the message and comes back with it (the local id of a pending message).
     */
    fun sendMessageToChat(chatName: String, type: Int, text: String, payload: Map<String, Any?>): Observable<SafeResponse<ChatMessage>> =
        safeCall(
            "send_message",
            mapOf("chat_name" to chatName, "type" to type, "text" to text, "payload" to payload),
            ChatMessage::class.java
        )

    /**
     * A file message without files yet; emits its id, which the upload then fills.
     */
    fun createEmptyFileMessage(chatName: String): Observable<String> =
        socketClient.call(procedure("create_file_message"), argumentsDict = mapOf("chat_name" to chatName))
            .map { firstArgument(it)?.toString() ?: throw IllegalStateException("No message id for $chatName") }
            .toObservable()

    fun shareMessage(text: String, chatNames: List<String>, userIds: List<String>): Observable<SafeResponse<ChatShareResponse>> =
        safeCall(
            "share_message",
            mapOf("text" to text, "chat_names" to chatNames, "user_ids" to userIds),
            ChatShareResponse::class.java
        )

    /**
     * The events of one chat, until [unsubscribeFromChatUpdates] for it (or disposal).
     */
    fun subscribeToChatUpdates(chatName: String): Observable<ChatUpdatedEvent> =
        socketClient.subscribe(TOPIC_PREFIX + "chat." + chatName)
            .map { parse(it, ChatUpdatedEvent::class.java) }
            .takeUntil(unsubscribedChats.filter { it == chatName })

    fun unsubscribeFromChatUpdates(chatName: String) {
        unsubscribedChats.onNext(chatName)
    }

    /**
     * The changes of the chat list of the user [userId].
     */
    fun subscribeToChatsListUpdates(userId: String): Observable<ChatsListUpdatesEvent> =
        socketClient.subscribe(TOPIC_PREFIX + "user." + userId)
            .map { parse(it, ChatsListUpdatesEvent::class.java) }

    private fun procedure(name: String) = PROCEDURE_PREFIX + name

    private fun <T : Any> callSingle(name: String, arguments: Map<String, Any?>, type: Class<T>): Single<T> =
        socketClient.call(procedure(name), argumentsDict = arguments)
            .map { result ->
                val argument = firstArgument(result) ?: throw IllegalStateException("Empty answer to $name")
                gson.fromJson(argument.toString(), type)
            }

    private fun <T : Any> call(name: String, arguments: Map<String, Any?>, type: Class<T>): Observable<T> =
        callSingle(name, arguments, type).toObservable()

    private fun <T : Any> safeCall(name: String, arguments: Map<String, Any?>, type: Class<T>): Observable<SafeResponse<T>> =
        callSingle(name, arguments, type)
            .map { SafeResponse(it) }
            .onErrorReturn { SafeResponse<T>(it) }
            .toObservable()

    private fun action(name: String, arguments: Map<String, Any?>): Observable<SafeResponse<Unit>> =
        socketClient.call(procedure(name), argumentsDict = arguments)
            .map { SafeResponse(Unit) }
            .onErrorReturn { SafeResponse<Unit>(it) }
            .toObservable()

    /**
     * RESULT is [50, request id, details, args, kwargs].
     */
    private fun firstArgument(result: WampMessage.BaseMessage): Any? =
        result.json.optJSONArray(3)?.opt(0)?.takeUnless { it == JSONObject.NULL }

    private fun <T> parse(eventArguments: JSONArray, type: Class<T>): T =
        gson.fromJson(eventArguments.get(0).toString(), type)

    private companion object {
        const val PROCEDURE_PREFIX = "chats."
        const val TOPIC_PREFIX = "chats."
    }
}
