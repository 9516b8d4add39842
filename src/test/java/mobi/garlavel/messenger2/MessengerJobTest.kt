package mobi.garlavel.messenger2

import android.app.Application
import backend.Backend
import backend.Store
import chatserver.ChatServer
import dagger.Lazy
import java.util.concurrent.TimeUnit
import co.`milavia`.bricks.nets.rest.RestDecorator
import co.`milavia`.bricks.nets.rest.RestHeaderProvider
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.rest.retrofit.Retrofit.FunRestInterface
import retrofit2.converter.gson.GsonConverterFactory
import mobi.garlavel.international.domain.RegionRepository
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatUpdatedEvent
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.socket.ChatSocketUrlProvider
import mobi.garlavel.messenger2.socket.WampException
import mobi.garlavel.messenger2.wamp.WampClientMessageFactory
import mobi.garlavel.messenger2.wamp.WampServerMessageFactory
import mobi.garlavel.social.auth.AuthSessionManager
import org.junit.After
import androidx.room.Room
import mobi.garlavel.messenger2.cache.MessengerDatabase
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.ui.chatscreen.ChatMessagesLoader
import mobi.garlavel.messenger2.utils.ChatUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * App clients on the chat server stand-in, each through the app's own ChatSocketClient,
 * ChatConnectionManager and ChatBackendFacade, signed in with a backend stand-in token as ticket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessengerJobTest {

    /**
     * One seeded store is shared by the backend and the chat server; the tests sign in as lena,
     * omar and kai with their passwords, so those accounts must be in the seed.
     */
    private val store = Store.seeded()
    /**
     * Started with 0 as the port; the address is always read back through host() and url() rather
     * than fixed here.
     */
    private val backend = Backend(store).start(0)
    /**
     * Given the store's lookups, the server maps a backend-issued token to the same user id that
     * Client reads at construction.
     */
    private val server = ChatServer(store::userIdForToken, store::nickOf).start(0)
    private val context = org.robolectric.RuntimeEnvironment.getApplication()
    private val sessions = AuthSessionManager(context)
    /**
     * Prefs is initialised with a blocking wait, so it is ready before RegionRepository reads it.
     */
    private val prefs = Prefs.createStaticInstance(context, lazy { com.google.gson.Gson() }).also { it.init(context).blockingAwait() }
    private val regions = RegionManager(Lazy { RegionRepository(prefs) }, context)
    /**
     * Every socket made here, including the never-connected one in the offline test, is added so
     * stop() disconnects it.
     */
    private val clients = mutableListOf<ChatSocketClient>()

    /**
     * Runs at construction, before any Client exists, so each ChatSocketUrlProvider created later
     * finds the property already set.
     */
    init {
        // Chat data that the backend's REST calls report, such as invites and unread counts below,
        // is answered through the chat server's restAnswer.
        store.chatServer = java.util.function.BiFunction(server::restAnswer)
        System.setProperty(ChatSocketUrlProvider.CHAT_SOCKET_URL_PROPERTY, server.url())
    }

    /**
     * Sockets are disconnected before the server stops; the property is cleared so a later test
     * class cannot pick up a stopped server's address.
     */
    @After
    fun stop() {
        clients.forEach { it.disconnect() }
        server.stop()
        backend.stop()
        System.clearProperty(ChatSocketUrlProvider.CHAT_SOCKET_URL_PROPERTY)
    }

    /** The app's main API on the backend stand-in, signed in with [token] (none: anonymous). */
    private fun api(token: String?): FunRestInterface = RestDecorator.Builder().setEndpoint(backend.host() + "/v4/")
        .setConverter(GsonConverterFactory.create())
        .apply {
            // The header is added only for a token; the null case gives the anonymous API that the
            // token request itself needs.
            if (token != null) registerHeaderProvider(object : RestHeaderProvider() {
                override fun getValue() = "Bearer $token"
                override fun getName() = "Authorization"
            })
        }.build().create(FunRestInterface::class.java)

    /**
     * Properties initialise in order, token first, and the init block runs after all of them. The
     * session is shared, so each new Client overwrites the token; an earlier Client's socket is
     * already connected by then.
     */
    private inner class Client(nick: String) {
        // E-mail sign-in: the access token the app keeps in its session.
        val token = api(null).getToken("password", "$nick@example.org", "$nick-pass-1", null).blockingFirst().accessToken!!
        // The id comes from the store, the same lookup the chat server uses, not from a REST
        // answer.
        val id: String = store.userIdForToken(token)
        val socket = ChatSocketClient(WampClientMessageFactory(regions), WampServerMessageFactory(), ChatSocketUrlProvider())
        val chats = ChatBackendFacade(socket)
        val rest = api(token)

        init {
            clients += socket
            // The ticket is the signed-in session's token, read when the server asks for it.
            sessions.authSession.setAuthInfo(token, Long.MAX_VALUE)
            // blockingAwait returns false when the 5-second wait runs out, which fails the
            // assertion instead of hanging.
            assertTrue(ChatConnectionManager(socket).connect().blockingAwait(5, TimeUnit.SECONDS))
        }

        // The subscription is made first; the blocking getChatList round trip on the same socket
        // means the test goes on only after the server has answered a request sent after it.
        fun events(chat: String) = chats.subscribeToChatUpdates(chat).test().also { chats.getChatList().blockingFirst() }
        // Throws when the result carries no data, so a refused call fails the test at once.
        fun chat(name: String): Chat = chats.getChat(name).blockingFirst().data!!
    }

    /**
     * Waits for count values, then asserts there are exactly that many, so an extra event also
     * fails.
     */
    private fun <T> io.reactivex.observers.TestObserver<T>.next(count: Int): List<T> =
        awaitCount(count).also { assertEquals(count, valueCount()) }.values()

    @Test
    fun twoClientsCreateAGroupAndTalk() {
        val lena = Client("lena")
        val omar = Client("omar")
        // The creator plus the one listed member gives the two members asserted next.
        val group = lena.chats.createChat(ChatType.GROUP, "weekend", "Weekend", "", "", listOf(omar.id)).blockingFirst().data!!
        assertEquals(2, group.totalMembersCount)
        val omarHears = omar.events(group.name)
        val lenaHears = lena.events(group.name)

        // The localId passed in the payload map comes back on the sent message, as asserted next.
        val sent = lena.chats.sendMessageToChat(group.name, 1, "Hi omar", mapOf("localId" to "l1")).blockingFirst().data!!
        assertEquals("l1", sent.payload!!.localId)
        val heard = omarHears.next(1).single()
        assertEquals(200, heard.type)
        assertEquals("Hi omar", heard.message!!.text)
        assertEquals(lena.id, heard.message!!.author!!.id)

        omar.chats.sendMessageToChat(group.name, 1, "Hi lena", emptyMap()).blockingFirst()
        // The author hears her own message as well as omar's, in send order.
        assertEquals(listOf("Hi omar", "Hi lena"), lenaHears.next(2).map { it.message!!.text })
    }

    @Test
    fun historyPagesAndReadMarks() {
        val lena = Client("lena")
        val omar = Client("omar")
        // The name is left empty and read back from the created chat.
        val name = lena.chats.createChat(ChatType.GROUP, "", "Notes", "", "", listOf(omar.id)).blockingFirst().data!!.name
        val sent = listOf("one", "two", "three").map { lena.chats.sendMessageToChat(name, 1, it, emptyMap()).blockingFirst().data!! }
        assertEquals(0, sent.last().status)
        // Three messages from lena leave omar with three unread and lena with none; the REST count
        // matches the socket's.
        assertEquals(3, omar.chat(name).unreadsCount)
        assertEquals(3, omar.rest.chatUnreadsRx.blockingFirst().data.unreadsCount)
        assertEquals(0, lena.chat(name).unreadsCount)
        val lenaHears = lena.events(name)

        // Opening the chat loads its newest page; older pages follow from where it ends.
        val database = Room.inMemoryDatabaseBuilder(context, MessengerDatabase::class.java).allowMainThreadQueries().build()
        val loader = ChatMessagesLoader(omar.chats, database.getChatMessagesEntityDao()).apply { attach(name) }
        // With three messages and a limit of 2, the newest page is "two", "three" in chronological
        // order.
        val newest = loader.loadFromStart(2, name).blockingFirst()
        assertEquals(listOf("two", "three"), newest.messages.map { it.text })
        // Handing the page's bounds back lets loadMoreUp continue from before "two": only "one" is
        // left, so hasMoreUp is false.
        loader.updateTimestamps(newest.down, newest.up)
        val older = loader.loadMoreUp(limit = 2).blockingFirst()
        assertEquals(listOf("one"), older.messages.map { it.text })
        assertFalse(older.hasMoreUp())
        // Reading from the cache returns all three, which shows both loaded pages were stored.
        assertEquals(listOf("one", "two", "three"), loader.loadMoreUpFromCache(null).blockingFirst().messages.map { it.text })

        // Loading the newest message marks the chat read, for the reader and the author.
        val read = lenaHears.next(1).single()
        // Exactly one event reaches lena, of type 203, naming the last loaded message; her
        // message's status goes from 0 at send to 1 afterwards.
        assertEquals(203, read.type)
        assertEquals(newest.messages.last().id, read.messageId)
        assertEquals(0, omar.chat(name).unreadsCount)
        assertEquals(0, omar.rest.chatUnreadsRx.blockingFirst().data.unreadsCount)
        assertEquals(1, lena.chats.getMessages(name, null, 1, "up").blockingFirst().messages.single().status)
        // The database is opened in this test, so it is closed here rather than in stop().
        database.close()
    }

    @Test
    fun invitesAndDirectChats() {
        val lena = Client("lena")
        val omar = Client("omar")
        // The chat starts with the creator alone; omar becomes a member only after accepting.
        val party = lena.chats.createChat(ChatType.GROUP, "party", "Party", "", "", emptyList()).blockingFirst().data!!.name
        lena.chats.sendInvites(party, listOf(omar.id)).blockingFirst()
        val invite = omar.rest.chatInvites.blockingFirst().data.chats.single()
        assertEquals(party, invite.name)
        // joinState is 1 while the invite is pending and 2 after acceptance.
        assertEquals(1, invite.joinState)
        assertEquals(lena.id, invite.inviter!!.id)
        assertEquals("chats.error.not_member", omar.chats.sendMessageToChat(party, 1, "hi", emptyMap()).blockingFirst().exception!!.message)
        assertTrue(omar.chats.acceptInvite(party).blockingFirst().isSuccessful)
        assertEquals(2, omar.chat(party).joinState)
        assertTrue(omar.rest.chatInvites.blockingFirst().data.chats.isEmpty())
        // The invite is used up by the first accept, so a second one fails.
        assertFalse(omar.chats.acceptInvite(party).blockingFirst().isSuccessful)

        // A direct chat carries the name the app derives from both ids, so either side finds it.
        val direct = omar.chats.getOrCreatePrivateChat(omar.id, lena.id).blockingFirst().data!!
        // omar created it with his id first, yet it equals the id built with lena's first, so the
        // order of the ids does not change the name.
        assertEquals(ChatUtils.generateDirectChatId(lena.id, omar.id), direct.name)
        assertEquals("omar", lena.chat(direct.name).user!!.nick)
        assertEquals(direct.name, lena.chats.getOrCreatePrivateChat(lena.id, omar.id).blockingFirst().data!!.name)
    }

    @Test
    fun openChatsAndSharingAPost() {
        val lena = Client("lena")
        val kai = Client("kai")
        val omar = Client("omar")
        val memes = lena.chats.createChat(ChatType.OPEN, "memes", "Memes", "", "", emptyList()).blockingFirst().data!!.name
        val closed = lena.chats.createChat(ChatType.GROUP, "closed", "Closed", "", "", emptyList()).blockingFirst().data!!.name
        // Joining succeeds for the open chat only; the group chat refuses kai.
        assertTrue(kai.chats.joinOpenChat(memes).blockingFirst().isSuccessful)
        assertFalse(kai.chats.joinOpenChat(closed).blockingFirst().isSuccessful)

        // Sharing reports the chats and users it could not reach; the rest get the message.
        val shared = kai.chats.shareMessage("https://example.org/p/1 look", listOf(memes, closed), listOf(omar.id)).blockingFirst().data!!
        // Only the group chat kai could not join is reported; omar is reached through the direct
        // chat named from both ids, checked below.
        assertEquals(setOf(closed), shared.errorChats.keys)
        assertTrue(shared.errorUsers.isEmpty())
        assertEquals("https://example.org/p/1 look", lena.chat(memes).lastMessage!!.text)
        assertEquals("https://example.org/p/1 look", omar.chat(ChatUtils.generateDirectChatId(omar.id, kai.id)).lastMessage!!.text)
    }

    @Test
    fun adminsOperatorsAndMembers() {
        val lena = Client("lena")
        val omar = Client("omar")
        val kai = Client("kai")
        val crew = lena.chats.createChat(ChatType.GROUP, "crew", "Crew", "", "", listOf(omar.id, kai.id)).blockingFirst().data!!.name
        // The admin appoints omar; the operators list then holds only him.
        assertTrue(lena.chats.registerOperators(crew, listOf(omar.id)).blockingFirst().isSuccessful)
        assertEquals(listOf(omar.id), lena.chats.loadChatOperators(crew, null, 10).blockingFirst().data!!.operators.map { it.id })

        // An operator may remove a member, not the admin; a member may not appoint operators.
        assertFalse(kai.chats.registerOperators(crew, listOf(kai.id)).blockingFirst().isSuccessful)
        assertFalse(omar.chats.kickUserFromGroup(crew, lena.id).blockingFirst().isSuccessful)
        assertTrue(omar.chats.kickUserFromGroup(crew, kai.id).blockingFirst().isSuccessful)

        // The admin leaves only by naming the next one.
        assertEquals("chats.error.new_admin_required", (lena.chats.leaveChat(crew).blockingFirst().exception as WampException).error)
        assertTrue(lena.chats.leaveChat(crew, omar.id).blockingFirst().isSuccessful)
        assertEquals(2, omar.chat(crew).role)
        // kai was removed and lena left, so omar is the only member; role 2 is what the
        // handed-over admin holds.
        assertEquals(listOf(omar.id), omar.chats.loadChatMembers(crew, null, 10).blockingFirst().data!!.members.map { it.id })
    }

    @Test
    fun refusedConnectionsAndOfflineCalls() {
        // Never connected, so the facade call yields a ChatConnectionException in its result
        // rather than throwing.
        val offline = ChatSocketClient(WampClientMessageFactory(regions), WampServerMessageFactory(), ChatSocketUrlProvider())
        assertTrue(ChatBackendFacade(offline).getChat("any").blockingFirst().exception is ChatConnectionException)
        clients += offline
        // An unknown token as ticket; blockingGet returns the Completable's error, which must be a
        // ChatConnectionException.
        sessions.authSession.setAuthInfo("not-a-token", Long.MAX_VALUE)
        val refused = ChatConnectionManager(offline).connect().blockingGet(5, TimeUnit.SECONDS)
        assertTrue(refused is ChatConnectionException)
    }
}
