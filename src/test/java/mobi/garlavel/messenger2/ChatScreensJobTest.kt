package mobi.garlavel.messenger2

import android.content.Intent
import chatserver.ChatServer
import mobi.garlavel.R
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.messenger2.socket.ChatSocketUrlProvider
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Job 28 on its screens: the chat tab of MenuActivity, on the chat server stand-in. */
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

    private fun MenuActivity.section() = supportFragmentManager.findFragmentById(R.id.fragmentFrame)!!

    @Test
    fun chatListOpensAChatAndSends() {
        app.signIn("lena@example.org", "lena-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java).putExtra("intent.start_fragment", MainMenuItem.CHAT)
        screen = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        repeat(100) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val menu = screen!!.get()
        println(dump(menu.section().requireView(), ""))
        menu.section().requireView().findViewById<android.view.View>(R.id.ivMenuCreateChat).performClick()
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val top = menu.supportFragmentManager.fragments.last()
        println("TOP " + menu.supportFragmentManager.fragments.map { it.javaClass.simpleName })
        val list = top.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCreateChatUsers)
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(600, 1 shl 30), android.view.View.MeasureSpec.makeMeasureSpec(1600, 1 shl 30)); list.layout(0, 0, 600, 1600)
        println(dump(top.requireView(), ""))
        list.getChildAt(0).performClick()
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val top2 = menu.supportFragmentManager.fragments.last()
        println("TOP " + menu.supportFragmentManager.fragments.map { it.javaClass.simpleName })
        println(dump(top2.requireView(), ""))
    }

    private fun dump(v: android.view.View, ind: String): String = ind + v.javaClass.simpleName + " " +
        (if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else "") + " vis=" + v.visibility +
        (if (v is android.widget.TextView) " '" + v.text + "'" else "") + "\n" +
        (if (v is android.view.ViewGroup) (0 until v.childCount).joinToString("") { dump(v.getChildAt(it), "$ind  ") } else "")
}
