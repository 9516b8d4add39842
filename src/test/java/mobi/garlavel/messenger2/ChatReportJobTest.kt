package mobi.garlavel.messenger2

import android.net.Uri
import chatserver.ChatServer
import co.`milavia`.bricks.utils.RxResult
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.function.BiFunction
import mobi.garlavel.bans.BanType
import mobi.garlavel.explore2.dto.Data
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.socket.ChatSocketUrlProvider
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageReportManager
import mobi.garlavel.messenger2.ui.createchat.group.ChatAvatarUploader
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.search.OpenChatsList
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx.NewChats.ReportTypes.Companion.GORE
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx.NewChats.ReportTypes.Companion.SPAM
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Reporting a chat message (blocked in chats) and the open chats' REST paths: the app's own
 * ChatMessageReportManager, SearchOpenChatsRepository and ChatAvatarUploader and explore's chats
 * compilation on its graph's REST facades, against the backend stand-in linked to the chat
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ChatReportJobTest {

    private val app = AppBackend()
    private val server = ChatServer(app.store::userIdForToken, app.store::nickOf).start(0)
    private val sockets = mutableListOf<ChatSocketClient>()

    init {
        app.store.chatServer = BiFunction(server::restAnswer)
        System.setProperty(ChatSocketUrlProvider.CHAT_SOCKET_URL_PROPERTY, server.url())
    }

    @After
    fun stop() {
        sockets.forEach { it.disconnect() }
        server.stop()
        app.stop()
        System.clearProperty(ChatSocketUrlProvider.CHAT_SOCKET_URL_PROPERTY)
    }

    /** Signs in as [nick] and connects to the chats with the session's token, as the chat tab does. */
    private fun chats(nick: String): ChatBackendFacade {
        app.signIn("$nick@example.org", "$nick-pass-1")
        val socket = ChatSocketClient(app.component.wampClientMessageFactory, app.component.wampServerMessageFactory, ChatSocketUrlProvider())
        sockets += socket
        assertTrue(ChatConnectionManager(socket).connect().blockingAwait(5, TimeUnit.SECONDS))
        return ChatBackendFacade(socket)
    }

    /** The id of omar's message in his open chat. */
    private fun omarsMessage(): String {
        val omar = chats("omar")
        omar.createChat(ChatType.OPEN, "memes", "Memes", "", "", emptyList()).blockingFirst()
        return omar.sendMessageToChat("memes", 1, "cheap followers, dm me", emptyMap()).blockingFirst().data!!.id
    }

    /** [nick] reports [message] from the message menu (his own device: a manager of his own). */
    private fun report(nick: String, message: String, type: String = SPAM): RxResult<Boolean> {
        app.signIn("$nick@example.org", "$nick-pass-1")
        return ChatMessageReportManager().reportMessage(message, type).blockingGet()
    }

    @Test
    fun reportAChatMessage() {
        val message = omarsMessage()
        app.signIn("lena@example.org", "lena-pass-1")
        val manager = ChatMessageReportManager()
        assertEquals(true, manager.reportMessage(message, SPAM).blockingGet().data)
        // Within a minute of a report the next is refused on the device: shown as too frequent.
        val again = manager.reportMessage(message, GORE).blockingGet()
        assertFalse(again.hasError())
        assertEquals(false, again.data)
    }

    @Test
    fun refusedReportsAndTheChatBanTheyBring() {
        val message = omarsMessage()
        // One's own message and a message that is not there are refused (the menu shows an error).
        assertTrue(report("omar", message).hasError())
        assertTrue(report("lena", "m404").hasError())

        // A reader's repeated report counts once; a second reader's takes omar's chat access.
        assertEquals(true, report("lena", message).data)
        assertEquals(true, report("lena", message, GORE).data)
        app.signIn("omar@example.org", "omar-pass-1")
        assertFalse(app.sessionManager().authSession.isBlockedInMessenger)
        assertEquals(true, report("kai", message, GORE).data)

        // The account read at sign-in tells the chat tab to show ChatBlockedFragment.
        app.signIn("omar@example.org", "omar-pass-1")
        assertTrue(app.sessionManager().authSession.isBlockedInMessenger)
        assertFalse(app.sessionManager().authSession.canUseNewChat())
        val ban = app.component.getApi().bans.blockingFirst().data.bans.single()
        assertEquals(BanType.CHAT_ACCESS, BanType.getTypeByValue(ban.type))
    }

    @Test
    fun openChatsTrendingAndACover() {
        val omar = chats("omar")
        omar.createChat(ChatType.OPEN, "memes", "Memes", "", "", emptyList()).blockingFirst()
        omar.createChat(ChatType.OPEN, "cats", "Cat pictures", "", "", emptyList()).blockingFirst()
        omar.createChat(ChatType.GROUP, "catclub", "Cat club", "", "", emptyList()).blockingFirst()
        omar.sendMessageToChat("cats", 1, "meow", emptyMap()).blockingFirst()

        // Open chats only: found by the query, or all of them; trending are those with recent messages.
        val repository = SearchOpenChatsRepository()
        assertEquals(listOf("cats"), repository.getOpenChats("cat").blockingFirst().items.map { it.name })
        assertEquals(setOf("memes", "cats"), repository.getOpenChats().blockingFirst().items.map { it.name }.toSet())
        assertEquals(listOf("cats"), repository.getPopularChats().blockingFirst().map { it.name })
        // Explore's tab lists a chats compilation; its own screen (ExploreTwoChatCompilationFragment's request) pages the same trending chats.
        val listed = GarlaVelRestRequestRx.ExploreTwo.getTabs(36).blockingGet().data.activeTab!!.compilations.single { it.value.type == "chat" }
        val compilation = app.await<Data<Chat, OpenChatsList>> { s, cb -> GarlaVelRestRequest.ExploreTwo.getChatsCompilationsById(s, "chats", listed.value.id, 20, null, null, cb) }
        assertEquals(listOf("cats"), compilation.ok().value.context!!.items.map { it.name })

        // A cover goes up from a local file and is served back, byte for byte, at the address answered.
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "cover.png").apply { writeBytes(ByteArray(600) { it.toByte() }) }
        val upload = ChatAvatarUploader(context).upload(Uri.fromFile(file)).test()
        app.waitFor { upload.valueCount() == 1 }
        val url = upload.values().single()
        assertTrue(url.startsWith(app.backend.host()))
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(file.readBytes(), served)
    }
}
