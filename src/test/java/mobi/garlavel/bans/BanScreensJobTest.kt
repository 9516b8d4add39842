/*
 * Drives the ban flow from end to end under Robolectric against the AppBackend server. Each test
 * creates a strike or ban in one of three ways: through the API, through chat reports, or through
 * the moderator's menu. It then signs in as the affected user, opens a deep link through
 * StartActivity into MenuActivity and waits for the ban popup. Every MenuActivity controller is
 * kept in screens so that stop() can tear them down newest first. It then stops the chat server
 * and the backend. The chat test points the socket at a local ChatServer through a system
 * property, and stop() clears that property so it does not outlive the test.
 */
package mobi.garlavel.bans

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import chatserver.ChatServer
import java.util.concurrent.TimeUnit
import java.util.function.BiFunction
import mobi.garlavel.R
import mobi.garlavel.app.start.AppInitWatcher
import mobi.garlavel.bans.moderator.BanDurationTypesFragment
import mobi.garlavel.bans.moderator.BanReasonFragment
import mobi.garlavel.bans.moderator.BanUserFragment
import mobi.garlavel.bans.unification.BanAccessFragment
import mobi.garlavel.bans.user.AppealsActivity
import mobi.garlavel.bans.user.BanContentFragment
import mobi.garlavel.bans.user.BanPopupController
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.socket.ChatSocketUrlProvider
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageReportManager
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.splash.StartActivity
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.laidOutRows
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast

/**
 * The ban screens: a moderator bans the author of a post from its menu (reason,
 * duration, the summary); the banned user opens the ban or strike link and sees the popup with
 * the ban and the banned post, appeals and cancels the appeal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class BanScreensJobTest {

    /**
     * JUnit builds a new instance of the test class for each test, so every test starts with its
     * own backend and stops it in stop().
     */
    private val app = AppBackend()
    /**
     * A getter rather than a stored value, so every use asks the backend's component for the API
     * again.
     */
    private val api get() = app.component.getApi()
    /**
     * Screens that are still alive, in the order they were opened. The appeal test removes the
     * first entry itself and resumes the last one, so the order matters.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Set only by the chat-ban test. It stays null everywhere else, and stop() then skips it.
     */
    private var chats: ChatServer? = null

    /**
     * Runs before every test, so each screen built below finds the start-up already marked as done
     * and its controller goes ahead.
     */
    init {
        // The start-up graph has finished, as after the app's start: the screens' controllers run.
        AppInitWatcher.onAppInited()
    }

    @After
    fun stop() {
        // Newest first, so a screen opened on top of another is destroyed before the one under it.
        // Each screen goes through pause, stop and destroy, the order the lifecycle needs.
        screens.reversed().forEach { it.pause().stop().destroy() }
        chats?.stop()
        // Removes the chat socket URL that banLinkShowsTheChatBan sets, so a later test does not
        // connect to a server that has already stopped.
        System.clearProperty(ChatSocketUrlProvider.CHAT_SOCKET_URL_PROPERTY)
        // Stopped last, after the screens and the chat server, which may still call the backend
        // while they shut down.
        app.stop()
    }

    /** Opens [link] as the system does (StartActivity), then the main screen it forwards to. */
    private fun open(link: String): MenuActivity {
        val context = RuntimeEnvironment.getApplication()
        // A view intent limited to the app's own package, as a tapped link would arrive.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        // Only create() is called, so StartActivity is never resumed. Its intent handler is called
        // by hand on the next line instead.
        val start = Robolectric.buildActivity(StartActivity::class.java, view).create()
        // What StartActivity's controller does once the app is initialised; it finishes then.
        start.get().startIntentHandler.get().processIntent(start.get().intent)
        // The intent the handler started, which is the main screen's intent carrying the link. The
        // test needs it to build MenuActivity below.
        val next = shadowOf(start.get()).nextStartedActivity
        start.destroy()
        // setup() takes the main screen through create, start and resume. Adding it to screens
        // makes stop() destroy it.
        return Robolectric.buildActivity(MenuActivity::class.java, next).setup().also { screens += it }.get()
    }

    /** The ban popup, once the main screen shows it. */
    private fun MenuActivity.popup(): View {
        // Waits for both the popup container and the ban fragment's view, because the container
        // can be on screen before the fragment has inflated.
        app.waitFor { findViewById<View>(R.id.popupContentContainer) != null && supportFragmentManager.findFragmentByTag(BanPopupController.BAN_FRAGMENT_TAG)?.view != null }
        // The tests later wait for this layout to be gone (null) to know that the popup has
        // closed.
        return findViewById<View>(R.id.sliding_layout)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The fragment shown in the main frame. The !! fails the test if nothing is shown there.
     */
    private fun MenuActivity.top(): Fragment = supportFragmentManager.findFragmentById(R.id.fragmentFrame)!!

    /** Taps the row of [list] that shows [text]. */
    private fun tapRow(list: RecyclerView, text: String) {
        // Matches on either the title or the share action title, so the same helper works for the
        // share sheet and for the ban lists. single() fails unless exactly one row matches.
        list.laidOutRows().single { row -> text in listOf(R.id.title, R.id.shareActionTitle).map { row.findViewById<TextView>(it)?.text.toString() } }.performClick()
        // Runs the work the click posted to the main looper, such as the next fragment
        // transaction, before the caller asserts on it.
        ShadowLooper.idleMainLooper()
    }

    /** kai (a moderator) strikes the author of [post] for hate speech, for 1 to 7 days. */
    private fun strike(post: String, author: String) {
        app.signIn("kai@example.org", "kai-pass-1")
        // The durations are in seconds, one day and seven days. blockingFirst() waits for the
        // backend's answer, so the strike exists before the author signs in.
        api.strikeUser(author, post, null, "hate_speech", 86_400, 7 * 86_400).blockingFirst()
    }

    /**
     * The first post of the featured feed. The tests use it for the post's id and its creator.
     */
    private fun featured() =
        app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Feeds.getFeatured(s, "featured", 20, null, "featured", null, null, false, cb) }.ok().getList().first()

    @Test
    fun strikeLinkShowsTheStrikeAndDeletesThePost() {
        val post = featured()
        strike(post.id, post.creator.id)
        // Signs in as the post's author, using the nick-based account and password the backend's
        // test users follow.
        app.signIn("${post.creator.nick}@example.org", "${post.creator.nick}-pass-1")

        val menu = open("garlavel://strike")
        val popup = menu.popup()
        val preview = menu.supportFragmentManager.findFragmentByTag(BanPopupController.BAN_FRAGMENT_TAG)!!
        assertTrue(preview is BanContentFragment)
        assertEquals("You received a strike: hate speech", preview.requireView().text(R.id.ban_reason_text))
        // The message argument shows the actual text if the prefix does not match.
        assertTrue(popup.text(R.id.condition), popup.text(R.id.condition).startsWith("You can't post until "))
        assertNull(ShadowToast.getTextOfLatestToast())

        // "Delete and continue": the post goes, the popup closes and the strike counts as seen.
        popup.findViewById<View>(R.id.remove).performClick()
        // The popup's layout leaves the view tree once the popup closes.
        app.waitFor { menu.findViewById<View>(R.id.sliding_layout) == null }
        // Fetching a deleted post fails. The map gives false on success and onErrorReturn gives
        // true on failure, so true means the post is gone.
        assertTrue(api.getContentRx(post.id).map { false }.onErrorReturn { true }.blockingGet())
        // Confirms that the strike was marked as seen when the popup closed.
        assertTrue(api.strikes.blockingFirst().data.strikes.single().wasShown)
    }

    @Test
    fun banLinkShowsTheChatBan() {
        // Two readers report omar's message in his open chat: omar loses chat access for a day.
        val server = ChatServer(app.store::userIdForToken, app.store::nickOf).start(0).also { chats = it }
        // Routes the store's chat REST answers to the chat server, so reports sent through the
        // REST API reach the same chats.
        app.store.chatServer = BiFunction(server::restAnswer)
        System.setProperty(ChatSocketUrlProvider.CHAT_SOCKET_URL_PROPERTY, server.url())
        app.signIn("omar@example.org", "omar-pass-1")
        val socket = ChatSocketClient(app.component.wampClientMessageFactory, app.component.wampServerMessageFactory, ChatSocketUrlProvider())
        // The connection must complete within five seconds, or the test fails here.
        assertTrue(ChatConnectionManager(socket).connect().blockingAwait(5, TimeUnit.SECONDS))
        val omar = ChatBackendFacade(socket)
        omar.createChat(ChatType.OPEN, "memes", "Memes", "", "", emptyList()).blockingFirst()
        // The id of omar's message, taken from the send answer. data!! fails the test if the
        // answer carries no message.
        val message = omar.sendMessageToChat("memes", 1, "cheap followers, dm me", emptyMap()).blockingFirst().data!!.id
        // The socket was opened as omar, so it is closed before the readers sign in.
        socket.disconnect()
        for (reader in listOf("lena", "kai")) {
            app.signIn("$reader@example.org", "$reader-pass-1")
            // Each reader reports the message as spam and the backend answers true. After both
            // reports omar's ban follows, as the test's opening comment states.
            assertEquals(true, ChatMessageReportManager().reportMessage(message, "spam").blockingGet().data)
        }
        // omar signs in again, so the ban link below is opened in his session.
        app.signIn("omar@example.org", "omar-pass-1")

        val menu = open("garlavel://ban")
        val popup = menu.popup()
        val access = menu.supportFragmentManager.findFragmentByTag(BanPopupController.BAN_FRAGMENT_TAG)!!
        assertTrue(access is BanAccessFragment)
        // The access fragment names what the ban takes away, here the chats.
        assertEquals("use the chats", access.requireView().text(R.id.banText))
        assertEquals("You were banned: spam", popup.text(R.id.condition))
        popup.findViewById<View>(R.id.confirm).performClick()
        app.waitFor { menu.findViewById<View>(R.id.sliding_layout) == null }
        // Confirming the popup marks the ban as seen on the backend.
        assertTrue(api.bans.blockingFirst().data.bans.single().wasShown)
    }

    @Test
    fun moderatorStrikesFromThePostMenuThenTheUserAppealsAndCancels() {
        val post = featured()
        app.signIn("kai@example.org", "kai-pass-1")
        val kai = Robolectric.buildActivity(MenuActivity::class.java).setup().also { screens += it }.get()
        val feed = kai.top() as NewFeaturedFragment
        val list = feed.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the first feed row is bound and its more button has a click listener. A
        // click before that would do nothing.
        app.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.imageViewMoreFullscreen)?.hasOnClickListeners() == true }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageViewMoreFullscreen).performClick()
        // The share sheet opens as a dialog. Its list is searched for the Ban row.
        app.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.share_sheet_recycler), "Ban")

        // Reason, then duration (kai is of the app's team), then the summary and its Ban.
        val reason = kai.top() as BanReasonFragment
        // The caption carries the post author's nick, which shows that the ban targets the post's
        // creator.
        assertEquals("Choose why ${post.creator.nick} is banned", reason.textViewBanCaption.text.toString())
        tapRow(reason.recyclerView, "Hate speech")
        // The moderator picks the short-term duration.
        tapRow((kai.top() as BanDurationTypesFragment).recyclerView, "Short term")
        val summary = kai.top() as BanUserFragment
        summary.requireView().findViewById<TextView>(R.id.action_view).apply { assertEquals("Ban", text.toString()) }.performClick()
        // After the ban is sent, the screen returns to the featured feed.
        app.waitFor { kai.top() is NewFeaturedFragment }
        // kai's screen is destroyed before the author signs in, so only the author's screens
        // remain.
        screens.removeAt(0).pause().stop().destroy()

        // The author opens the strike link: the popup shows the strike and the post, then the appeal.
        app.signIn("${post.creator.nick}@example.org", "${post.creator.nick}-pass-1")
        val menu = open("garlavel://strike")
        val popup = menu.popup()
        assertEquals("You received a strike: hate speech", menu.supportFragmentManager.findFragmentByTag(BanPopupController.BAN_FRAGMENT_TAG)!!.requireView().text(R.id.ban_reason_text))
        val appeal = popup.findViewById<TextView>(R.id.appeal)
        assertEquals("Appeal", appeal.text.toString())
        appeal.performClick()
        // The label changes to "Show appeal" once the appeal exists. The popup has by then started
        // AppealsActivity.
        app.waitFor { appeal.text.toString() == "Show appeal" }
        val appealsIntent = shadowOf(menu).nextStartedActivity
        assertEquals(AppealsActivity::class.java.name, appealsIntent.component!!.className)
        screens.last().pause()
        val appeals = Robolectric.buildActivity(AppealsActivity::class.java, appealsIntent).setup()
        val appealsView = appeals.get().supportFragmentManager.findFragmentByTag(AppealsActivity.TAG)!!.requireView()
        val rows = appealsView.findViewById<RecyclerView>(R.id.recyclerView)
        app.waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // The new appeal is pending and names the strike's reason.
        assertEquals(listOf("pending", "Ban reason: Hate speech"), listOf(row.text(R.id.status), row.text(R.id.reason)))
        row.findViewById<View>(R.id.cancel).performClick()
        // The empty-state text appears once the cancelled appeal has left the list.
        app.waitFor { appealsView.findViewById<TextView>(R.id.reportText).text.toString() == "You have no appeals" }
        // The backend no longer counts the strike as appealed.
        assertFalse(api.strikes.blockingFirst().data.strikes.single().isAppealed)

        // Back on the main screen the popup offers the appeal again.
        appeals.pause().stop().destroy()
        screens.last().resume()
        // After the main screen resumes, the popup shows the Appeal label again.
        app.waitFor { appeal.text.toString() == "Appeal" }
    }
}
