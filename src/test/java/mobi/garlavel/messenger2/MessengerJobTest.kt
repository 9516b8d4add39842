package mobi.garlavel.messenger2

import android.app.Application
import backend.Backend
import backend.Store
import com.google.gson.JsonParser
import chatserver.ChatServer
import dagger.Lazy
import java.util.concurrent.TimeUnit
import mobi.garlavel.app.prefs.Prefs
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
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 28-31: app clients on the chat server stand-in, each through the app's own ChatSocketClient,
 * ChatConnectionManager and ChatBackendFacade, signed in with a backend stand-in token as ticket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessengerJobTest {

    private val store = Store.seeded()
    private val backend = Backend(store).start(0)
    private val server = ChatServer(store::userIdForToken, store::nickOf).start(0)
    private val context = org.robolectric.RuntimeEnvironment.getApplication()
    private val sessions = AuthSessionManager(context)
    private val prefs = Prefs.createStaticInstance(context, lazy { com.google.gson.Gson() }).also { it.init(context).blockingAwait() }
    private val regions = RegionManager(Lazy { RegionRepository(prefs) }, context)
    private val clients = mutableListOf<ChatSocketClient>()

    init {
        System.setProperty(ChatSocketUrlProvider.CHAT_SOCKET_URL_PROPERTY, server.url())
    }

    @After
    fun stop() {
        clients.forEach { it.disconnect() }
        server.stop()
        backend.stop()
        System.clearProperty(ChatSocketUrlProvider.CHAT_SOCKET_URL_PROPERTY)
    }

    /** E-mail sign-in on the backend stand-in: the access token the app keeps in its session. */
    private fun signIn(nick: String): String {
        val body = FormBody.Builder().add("grant_type", "password").add("username", "$nick@example.org").add("password", "$nick-pass-1").build()
        OkHttpClient().newCall(Request.Builder().url(backend.host() + "/v4/oauth/token").post(body).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject.get("access_token").asString
        }
    }

    private inner class Client(nick: String) {
        val token = signIn(nick)
        val id: String = store.userIdForToken(token)
        val socket = ChatSocketClient(WampClientMessageFactory(regions), WampServerMessageFactory(), ChatSocketUrlProvider())
        val chats = ChatBackendFacade(socket)

        init {
            clients += socket
            // The ticket is the signed-in session's token, read when the server asks for it.
            sessions.authSession.setAuthInfo(token, Long.MAX_VALUE)
            ChatConnectionManager(socket).connect().blockingAwait(5, TimeUnit.SECONDS)
        }

        fun events(chat: String) = chats.subscribeToChatUpdates(chat).test().also { chats.getChatList().blockingFirst() }
        fun chat(name: String): Chat = chats.getChat(name).blockingFirst().data!!
    }

    private fun <T> io.reactivex.observers.TestObserver<T>.next(count: Int): List<T> =
        awaitCount(count).also { assertEquals(count, valueCount()) }.values()

    @Test
    fun twoClientsCreateAGroupAndTalk() {
        val lena = Client("lena")
        val omar = Client("omar")
        val group = lena.chats.createChat(ChatType.GROUP, "weekend", "Weekend", "", "", listOf(omar.id)).blockingFirst().data!!
        assertEquals(2, group.totalMembersCount)
        val omarHears = omar.events(group.name)
        val lenaHears = lena.events(group.name)

        val sent = lena.chats.sendMessageToChat(group.name, 1, "Hi omar", mapOf("localId" to "l1")).blockingFirst().data!!
        assertEquals("l1", sent.payload!!.localId)
        val heard = omarHears.next(1).single()
        assertEquals(200, heard.type)
        assertEquals("Hi omar", heard.message!!.text)
        assertEquals(lena.id, heard.message!!.author!!.id)

        omar.chats.sendMessageToChat(group.name, 1, "Hi lena", emptyMap()).blockingFirst()
        assertEquals(listOf("Hi omar", "Hi lena"), lenaHears.next(2).map { it.message!!.text })
    }
}
