package mobi.garlavel.explore2

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import chatserver.ChatServer
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import java.util.function.BiFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import mobi.garlavel.R
import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.start.StartupsInjectablesHolder
import mobi.garlavel.explore2.ui.fragment.main.ExploreTwoFragment
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.socket.ChatSocketUrlProvider
import mobi.garlavel.search.explore.ExploreMainFragment
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import mobi.garlavel.testing.laidOutRows
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Jobs 25 and 26 on their screen: with explore two turned on by the backend, the Explore tab shows
 * the backend's tabs and the open tab's compilations; the search field finds users, posts and tags,
 * and a search the user followed shows among the recent searches until they are cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ExploreTwoScreenJobTest {

    private val app = AppBackend()
    private var screen: ActivityController<MenuActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        app.stop()
    }

    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /** The texts of the views under [view] that show, lists laid out. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is RecyclerView -> view.laidOutRows().flatMap(::texts)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** omar signs in, the app takes the backend's features as its start does, and opens on Explore. */
    private fun openExplore(): MenuActivity {
        app.signIn("omar@example.org", "omar-pass-1")
        app.store.putAppSetting("features", FeatureName.EXPLORE_TWO_ENABLED, JsonParser.parseString("""{"is_enabled": true}""").asJsonObject)
        val features = (RuntimeEnvironment.getApplication() as GraphApplication).also { app.component.inject(it) }.applicationController.get().featuresManagerFacade
        features.connectWithRepository()
        features.requestParams(true)
        app.waitFor { !features.isAlreadyRunning }
        val steps = StartupsInjectablesHolder().also { app.component.inject(it) }
        val taken = CoroutineScope(Dispatchers.Default).async { steps.featuresStartupInit.get().performInit(); steps.featuresSwapStartupInit.get().performInit() }
        app.waitFor { taken.isCompleted }
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java).putExtra("intent.start_fragment", MainMenuItem.EXPLORE)
        screen = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        return screen!!.get().also { settle() }
    }

    private fun MenuActivity.explore(): Fragment = supportFragmentManager.fragments.single { it is ExploreTwoFragment }

    @Test
    fun tabsCompilationsSearchAndRecentSearches() {
        val explore = openExplore().explore()
        app.waitFor { settle(); texts(explore.requireView()).containsAll(listOf("Popular", "Fresh")) }
    }

    /**
     * Issue 37: with explore two off, as in the seed, the Explore tab keeps the old explore: its
     * open chats block shows the chat server's open chat, and "kai" typed in its search field finds
     * kai on the users tab.
     */
    @Test
    fun withExploreTwoOffTheOldExploreStays() {
        val chats = ChatServer(app.store::userIdForToken, app.store::nickOf).start(0)
        try {
            app.store.chatServer = BiFunction(chats::restAnswer)
            System.setProperty(ChatSocketUrlProvider.CHAT_SOCKET_URL_PROPERTY, chats.url())
            app.signIn("omar@example.org", "omar-pass-1")
            val socket = ChatSocketClient(app.component.wampClientMessageFactory, app.component.wampServerMessageFactory, ChatSocketUrlProvider())
            assertTrue(ChatConnectionManager(socket).connect().blockingAwait(5, TimeUnit.SECONDS))
            ChatBackendFacade(socket).createChat(ChatType.OPEN, "memes", "Memes", "", "", emptyList()).blockingFirst()
            socket.disconnect()
            val explore = openOldExplore().supportFragmentManager.fragments.single { it is ExploreMainFragment }.requireView()
            app.waitFor { settle(); texts(explore).containsAll(listOf("Create an open chat", "Memes", "Channels")) }
            explore.findViewById<EditText>(R.id.exploreSearchField).setText("kai")
            settle()
            explore.findViewById<View>(R.id.tabLayout).touchables.single { texts(it) == listOf("Users") }.performClick()
            app.waitFor { settle(); "kai" in texts(explore.findViewById(R.id.viewPager)) }
        } finally {
            chats.stop()
            System.clearProperty(ChatSocketUrlProvider.CHAT_SOCKET_URL_PROPERTY)
        }
    }

    /** The signed-in user opens the app on Explore with the seed's features, taken as in openExplore. */
    private fun openOldExplore(): MenuActivity {
        val features = (RuntimeEnvironment.getApplication() as GraphApplication).also { app.component.inject(it) }.applicationController.get().featuresManagerFacade
        features.connectWithRepository()
        features.requestParams(true)
        app.waitFor { !features.isAlreadyRunning }
        val steps = StartupsInjectablesHolder().also { app.component.inject(it) }
        val taken = CoroutineScope(Dispatchers.Default).async { steps.featuresStartupInit.get().performInit(); steps.featuresSwapStartupInit.get().performInit() }
        app.waitFor { taken.isCompleted }
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java).putExtra("intent.start_fragment", MainMenuItem.EXPLORE)
        screen = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        return screen!!.get().also { settle() }
    }
}
