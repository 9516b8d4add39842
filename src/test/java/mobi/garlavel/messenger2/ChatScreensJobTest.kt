package mobi.garlavel.messenger2

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import chatserver.ChatServer
import com.google.gson.JsonParser
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.gallery.items.elements.phone.PhoneConfirmationFragment
import mobi.garlavel.gallery.items.elements.phone.PhoneRequestingFragment
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.notifications.ChatInviteNotificationsHandler
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.socket.ChatSocketUrlProvider
import mobi.garlavel.messenger2.ui.chatscreen.ChatScreenFragment
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.notifications.PushNotificationHandler
import mobi.garlavel.notifications.handlers.PushHandlerDelegateImpl
import mobi.garlavel.profile.settings.common.ProfileSettingsActivity
import mobi.garlavel.profile.settings.common.phone.PhoneSettingsActivity
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.laidOutRows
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The chats on their screens: the chat tab of MenuActivity on the chat server stand-in; a group
 * chat begun from the chat list's create button (create chat, new group, name, invite); a direct
 * chat's screen talking with a second app client (omar's), and a message reported from its menu;
 * invites accepted and an open chat found and joined. A user without a phone
 * registers one on the chat tab (country, number, code), and the phone settings send a new one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ChatScreensJobTest {

    private val app = AppBackend()
    private val server = ChatServer(app.store::userIdForToken, app.store::nickOf).start(0)
    private var screen: ActivityController<MenuActivity>? = null
    private val sockets = mutableListOf<ChatSocketClient>()

    init {
        app.store.chatServer = java.util.function.BiFunction(server::restAnswer)
        System.setProperty(ChatSocketUrlProvider.CHAT_SOCKET_URL_PROPERTY, server.url())
    }

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        sockets.forEach { it.disconnect() }
        server.stop()
        app.stop()
        System.clearProperty(ChatSocketUrlProvider.CHAT_SOCKET_URL_PROPERTY)
    }

    /** Lets the socket and the main thread settle. */
    private fun settle() = repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    private fun FragmentActivity.top(): Fragment = supportFragmentManager.fragments.last { it.view != null }

    private fun FragmentActivity.tap(id: Int) = top().requireView().findViewById<View>(id).performClick().also { settle() }

    /** The rows of the list [list] of the top screen, laid out as on a screen. */
    private fun FragmentActivity.laidOut(list: Int): List<View> = top().requireView().findViewById<RecyclerView>(list).laidOutRows()

    /** Taps the row [index] of the list [list]. */
    private fun FragmentActivity.tapRow(list: Int, index: Int) {
        laidOut(list)[index].performClick()
        settle()
    }

    /** Signs in as [nick] and connects his own app client to the chats: the other member's phone. */
    private fun client(nick: String): Pair<String, ChatBackendFacade> {
        val id = app.signIn("$nick@example.org", "$nick-pass-1")
        server.addUser(id, nick)
        val socket = ChatSocketClient(app.component.wampClientMessageFactory, app.component.wampServerMessageFactory, ChatSocketUrlProvider())
        sockets += socket
        assertTrue(ChatConnectionManager(socket).connect().blockingAwait(5, TimeUnit.SECONDS))
        return id to ChatBackendFacade(socket)
    }

    /** Signs [nick] in and opens the app's main screen on the chat tab. */
    private fun openChatTab(nick: String = "lena"): MenuActivity {
        app.signIn("$nick@example.org", "$nick-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java).putExtra("intent.start_fragment", MainMenuItem.CHAT)
        screen = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        return screen!!.get().also { settle() }
    }

    /** The text views under [view] that show [text]. */
    private fun find(view: View, text: String): List<View> = when {
        view is TextView && view.text.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), text) }
        else -> emptyList()
    }

    /** The rows of the list [list] that show [text]. */
    private fun FragmentActivity.rowsWith(list: Int, text: String): List<View> =
        laidOut(list).filter { find(it, text).isNotEmpty() }

    /** Holds a finger on [view] until the long press fires. */
    private fun longPress(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        settle()
    }

    @Test
    fun aDirectChatTalksWithTheOtherMemberAndReportsHisMessage() {
        val (omarId, omar) = client("omar")
        val menu = openChatTab()
        menu.tap(R.id.ivMenuCreateChat)
        menu.tapRow(R.id.rvCreateChatUsers, 1) // omar, below "new group"
        assertTrue(menu.top() is ChatScreenFragment)
        val name = ChatUtils.generateDirectChatId(AuthSessionManager.getSession().uid, omarId)
        val omarHears = omar.subscribeToChatUpdates(name).test().also { omar.getChatList().blockingFirst() }

        menu.top().requireView().findViewById<EditText>(R.id.etMessage).setText("Hi omar")
        menu.tap(R.id.btnSendMessage)
        app.waitFor { omarHears.valueCount() > 0 }
        assertEquals("Hi omar", omarHears.values().first().message!!.text)
        omar.sendMessageToChat(name, 1, "Hi lena", emptyMap()).blockingFirst()
        app.waitFor { menu.rowsWith(R.id.rvMessages, "Hi lena").isNotEmpty() }

        // The message's menu: report, as spam; the backend takes it and the app says so.
        longPress(menu.rowsWith(R.id.rvMessages, "Hi lena").single().findViewById(R.id.vContextMenuGlass))
        find(ShadowDialog.getLatestDialog().window!!.decorView, menu.getString(R.string.chat_message_context_menu_report)).single().performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        app.waitFor { ShadowDialog.getLatestDialog().let { it.isShowing && find(it.window!!.decorView, menu.getString(R.string.messenger_done)).isNotEmpty() } }
    }

    @Test
    fun anInviteIsAcceptedFromTheInvitesScreen() {
        val (lenaId, _) = client("lena")
        val (_, omar) = client("omar")
        omar.createChat(ChatType.GROUP, "party", "Party", "", "", emptyList()).blockingFirst()
        omar.sendInvites("party", listOf(lenaId)).blockingFirst()

        // The chat list's invites row opens the invites; accepting one opens its chat, ready to write.
        val menu = openChatTab()
        menu.tapRow(R.id.rvChats, 0)
        menu.rowsWith(R.id.rvInvites, "Party").single().findViewById<View>(R.id.btnAcceptInvite).performClick()
        settle()
        assertTrue(menu.top() is ChatScreenFragment)
        assertEquals(View.VISIBLE, menu.top().requireView().findViewById<View>(R.id.viewSendPanelContainer).visibility)
        assertEquals(2, omar.getChat("party").blockingFirst().data!!.totalMembersCount)
    }

    @Test
    fun anOpenChatIsFoundAndJoined() {
        val (_, omar) = client("omar")
        omar.createChat(ChatType.OPEN, "memes", "Memes", "", "", emptyList()).blockingFirst()
        omar.createChat(ChatType.OPEN, "cats", "Cats", "", "", emptyList()).blockingFirst()
        // The backend turns the open chats on, with their announcement; the app takes its features as its start does.
        listOf(FeatureName.OPEN_CHATS, FeatureName.OPEN_CHATS_ANNOUNCEMENT).forEach {
            app.store.putAppSetting("features", it, JsonParser.parseString("""{"is_enabled": true}""").asJsonObject)
        }
        app.takeFeatures()

        // Create chat, open chats: found by the search, joined from the chat's join panel.
        val menu = openChatTab()
        menu.tap(R.id.ivMenuCreateChat)
        menu.tapRow(R.id.rvCreateChatUsers, 1) // "open chats", below "new group"
        menu.top().requireView().findViewById<EditText>(R.id.etSearch).setText("mem")
        app.waitFor { menu.rowsWith(R.id.rvOpenChats, "Cats").isEmpty() && menu.rowsWith(R.id.rvOpenChats, "Memes").isNotEmpty() }
        menu.rowsWith(R.id.rvOpenChats, "Memes").single().performClick()
        settle()
        assertTrue(menu.top() is ChatScreenFragment)
        menu.tap(R.id.join)
        assertEquals(View.VISIBLE, menu.top().requireView().findViewById<View>(R.id.viewSendPanelContainer).visibility)
        assertEquals(2, omar.getChat("memes").blockingFirst().data!!.totalMembersCount)
    }

    /** A main screen that is closed stops listening for the invites that the app hears while open. */
    @Test
    fun aClosedMainScreenLeavesNoListenerOnTheInvites() {
        app.store.putAppSetting("features", FeatureName.CHATS_WITHOUT_SENDBIRD, JsonParser.parseString("""{"is_enabled": true}""").asJsonObject)
        app.takeFeatures()
        val push = (app.component.pushHandlerDelegate as PushHandlerDelegateImpl).pushNotificationHandler.get()
        val handler = PushNotificationHandler::class.java.getDeclaredField("chatInviteHandler").apply { isAccessible = true }.get(push)
        val invites = (handler as ChatInviteNotificationsHandler).invitesObservable as PublishSubject<*>
        openChatTab()
        assertTrue(invites.hasObservers())
        screen!!.pause().stop().destroy()
        screen = null
        assertFalse(invites.hasObservers())
    }

    @Test
    fun aLinkToAChatThatIsGoneOpensItsScreenAndIsLeftAgain() {
        app.signIn("lena@example.org", "lena-pass-1")
        val link = NewMessengerNavigator.createOpenChatIntentFromLink(RuntimeEnvironment.getApplication(), "gone")
        screen = Robolectric.buildActivity(MenuActivity::class.java, link).setup()
        val menu = screen!!.get().also { settle() }
        assertTrue(menu.top() is ChatScreenFragment)
        // The chat never loads; leaving its screen closes it all the same.
        screen!!.pause().stop().destroy()
        screen = null
    }

    @Test
    fun aUserWithoutAPhoneRegistersOneOnTheChatTabAndChangesItInTheSettings() {
        val menu = openChatTab("kai")
        assertTrue(menu.top() is PhoneRequestingFragment)
        // The country picker lists the backend's countries; a pick starts the number with its code.
        menu.tap(R.id.tvCountry)
        app.waitFor { menu.rowsWith(R.id.recyclerView, "Germany").isNotEmpty() }
        assertEquals(3, menu.top().requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        menu.rowsWith(R.id.recyclerView, "Germany").single().performClick()
        settle()
        val registration = menu.top().requireView()
        val phone = registration.findViewById<EditText>(R.id.etPhoneNumber)
        val send = registration.findViewById<View>(R.id.phoneRequestButton)
        assertEquals("+49", phone.text.toString())
        // A number the app does not take leaves the send off.
        phone.setText("+49 151-CALL-NOW")
        assertFalse(send.isEnabled)
        phone.setText("+49 151 12345678")
        assertTrue(send.isEnabled)
        send.performClick()
        settle()

        // The code entry: the backend's code is the number's last four digits; then the chats show.
        assertTrue(menu.top() is PhoneConfirmationFragment)
        assertEquals("+4915112345678", menu.top().requireView().findViewById<TextView>(R.id.tvConfirmPhoneNumber).text.toString())
        menu.top().requireView().findViewById<EditText>(R.id.etConfirmCode).setText("5678")
        menu.tap(R.id.phoneRequestButton)
        app.waitFor { menu.top().view?.findViewById<View>(R.id.rvChats) != null }
        assertEquals("+4915112345678", AuthSessionManager.getSession().userInfo.phone)

        // The profile settings' phone: another number's send opens its code entry.
        val account = GarlaVelRestRequestRx.Account.get().blockingFirst().data
        val settings = Robolectric.buildActivity(ProfileSettingsActivity::class.java, Navigator.navigateToProfileSettings(menu, account)).setup().get()
        settings.findViewById<View>(R.id.changePhone).performClick()
        val phoneSettings = Robolectric.buildActivity(PhoneSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        phoneSettings.tap(R.id.tvCountry)
        app.waitFor { phoneSettings.rowsWith(R.id.recyclerView, "United States").isNotEmpty() }
        phoneSettings.rowsWith(R.id.recyclerView, "United States").single().performClick()
        settle()
        phoneSettings.top().requireView().findViewById<EditText>(R.id.etPhoneNumber).setText("+1 555 010 4477")
        phoneSettings.findViewById<View>(R.id.tvToolbarAction).performClick() // the toolbar's send
        settle()
        app.waitFor { phoneSettings.top() is PhoneConfirmationFragment }
        assertEquals("+15550104477", phoneSettings.top().requireView().findViewById<TextView>(R.id.tvConfirmPhoneNumber).text.toString())
    }

    @Test
    fun chatListAndANewGroupsInvites() {
        server.addUser(app.signIn("omar@example.org", "omar-pass-1"), "omar")
        val menu = openChatTab()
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
