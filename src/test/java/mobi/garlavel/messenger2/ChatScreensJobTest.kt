package mobi.garlavel.messenger2

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import chatserver.ChatServer
import mobi.garlavel.R
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.messenger2.socket.ChatSocketUrlProvider
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Jobs 28 and 29 on their screens: the chat tab of MenuActivity on the chat server stand-in, and a
 * group chat begun from the chat list's create button (create chat, new group, name, invite). The
 * chat screen the created chat opens in does not start yet (see the report).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ChatScreensJobTest {

    private val app = AppBackend()
    private val server = ChatServer(app.store::userIdForToken, app.store::nickOf).start(0)
    private var screen: ActivityController<MenuActivity>? = null

    init {
        app.store.chatServer = java.util.function.BiFunction(server::restAnswer)
        System.setProperty(ChatSocketUrlProvider.CHAT_SOCKET_URL_PROPERTY, server.url())
    }

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        server.stop()
        app.stop()
        System.clearProperty(ChatSocketUrlProvider.CHAT_SOCKET_URL_PROPERTY)
    }

    /** Lets the socket and the main thread settle. */
    private fun settle() = repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    private fun MenuActivity.top(): Fragment = supportFragmentManager.fragments.last { it.view != null }

    private fun MenuActivity.tap(id: Int) = top().requireView().findViewById<View>(id).performClick().also { settle() }

    /** Lays the list out as on a screen and taps its row [index]. */
    private fun MenuActivity.tapRow(list: Int, index: Int) {
        val rows = top().requireView().findViewById<RecyclerView>(list)
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 600, 1600)
        rows.getChildAt(index).performClick()
        settle()
    }

    @Test
    fun chatListAndANewGroupsInvites() {
        server.addUser(app.signIn("omar@example.org", "omar-pass-1"), "omar")
        app.signIn("lena@example.org", "lena-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java).putExtra("intent.start_fragment", MainMenuItem.CHAT)
        screen = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        val menu = screen!!.get()
        settle()
        assertEquals(View.VISIBLE, menu.top().requireView().findViewById<View>(R.id.viewChatConnected).visibility)

        menu.tap(R.id.ivMenuCreateChat)
        menu.tapRow(R.id.rvCreateChatUsers, 0) // "new group"
        menu.top().requireView().findViewById<EditText>(R.id.etGroupChatName).setText("Weekend")
        menu.tap(R.id.toolbarActionButton)
        val invite = menu.top().requireView()
        assertFalse(invite.findViewById<View>(R.id.toolbarActionButton).isEnabled)
        menu.tapRow(R.id.rvChatUsers, 0) // omar, the one contact the chat server knows
        assertEquals("omar", invite.findViewById<RecyclerView>(R.id.rvSelectedUsers).getChildAt(0).findViewById<TextView>(R.id.tvNick).text)
        assertEquals("2 / 10", invite.findViewById<TextView>(R.id.tvMembersCount).text.toString())
        assertTrue(invite.findViewById<View>(R.id.toolbarActionButton).isEnabled)
    }
}
