package mobi.garlavel.explore2

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import chatserver.ChatServer
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import java.util.function.BiFunction
import mobi.garlavel.R
import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.explore2.ui.element.content.fragment.content.NewExploreTwoGalleryFragment
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsFragment
import mobi.garlavel.explore2.ui.fragment.main.ExploreTwoFragment
import mobi.garlavel.explore2.ui.fragment.search.ExploreTwoSearchTabsFragment
import mobi.garlavel.explore2.ui.fragment.tabs.ExploreTwoTabsFragment
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.socket.ChatSocketUrlProvider
import mobi.garlavel.profile.OtherProfileFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Explore and search on their screen: with explore two turned on by the backend, the Explore tab
 * shows the backend's tabs and the open tab's compilations; the search field finds users, posts and
 * tags, and a search the user followed shows among the recent searches until they are cleared.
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

    /**
     * omar signs in, the backend turns explore two on ([exploreTwo]) or leaves the seed's features,
     * the app takes them as its start does, and opens on Explore.
     */
    private fun openExplore(exploreTwo: Boolean = true): MenuActivity {
        app.signIn("omar@example.org", "omar-pass-1")
        if (exploreTwo) {
            app.store.putAppSetting("features", FeatureName.EXPLORE_TWO_ENABLED, JsonParser.parseString("""{"is_enabled": true}""").asJsonObject)
        }
        app.takeFeatures()
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java).putExtra("intent.start_fragment", MainMenuItem.EXPLORE)
        screen = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        return screen!!.get().also { settle() }
    }

    private fun MenuActivity.explore(): Fragment = supportFragmentManager.fragments.single { it is ExploreTwoFragment }

    /** The compilations of the explore tab at [position], one row each, as its page lays them out. */
    private fun MenuActivity.compilations(position: Int): List<View> {
        val tabs = explore().childFragmentManager.fragments.single { it is ExploreTwoTabsFragment }
        val page = tabs.childFragmentManager.fragments.single { it.requireArguments().getInt(ExploreTwoElementsFragment.KEY_TAB_POSITION) == position }
        return page.view?.findViewById<RecyclerView>(R.id.exploreTwoRootList)?.laidOutRows() ?: emptyList()
    }

    /** The tiles, users or tags of a compilation's row. */
    private fun View.elements(): List<View> = findViewById<RecyclerView>(R.id.exploreTwoElementList).laidOutRows()

    /** Taps what shows [text] under [view] (a tab, a row). */
    private fun tap(view: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        (find(view)!!.parent as View).performClick()
        settle()
    }

    @Test
    fun tabsAndCompilations() {
        val menu = openExplore()
        app.waitFor { settle(); menu.compilations(0).size == 3 }
        val (featured, users, tags) = menu.compilations(0)
        assertEquals("Featured", texts(featured).first())
        assertEquals(3, featured.elements().size)
        assertEquals(listOf("Top users", "lena", "omar", "kai"), texts(users))
        assertEquals(listOf("Tags", "#cats", "#code", "#coffee"), texts(tags))

        // A user opens that user's profile.
        tap(users, "kai")
        app.waitFor { settle(); menu.supportFragmentManager.fragments.any { it is OtherProfileFragment && "kai" in texts(it.requireView()) } }
        menu.onBackPressedDispatcher.onBackPressed()
        settle()

        // Fresh: its compilation of 5 posts; a post opens the compilation's gallery at that post (omar's clip).
        tap(menu.explore().requireView(), "Fresh")
        app.waitFor { settle(); menu.compilations(1).isNotEmpty() }
        val fresh = menu.compilations(1).single()
        assertEquals("Fresh", texts(fresh).first())
        assertEquals(5, fresh.elements().size)
        fresh.elements()[1].performClick()
        app.waitFor {
            settle()
            val gallery = menu.supportFragmentManager.fragments.firstOrNull { it is NewExploreTwoGalleryFragment }?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            gallery?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.authorNick)?.text?.toString() == "omar"
        }
    }

    /**
     * With explore two off, as in the seed, the Explore tab keeps the old explore: its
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
            val explore = openExplore(exploreTwo = false).supportFragmentManager.fragments.single { it is ExploreMainFragment }.requireView()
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

    /** The rows of the search page at [position] (Users, Posts, Tags), none before it is there. */
    private fun Fragment.searchRows(position: Int): List<View> =
        childFragmentManager.fragments.filterIsInstance<ExploreTwoSearchTabsFragment>().flatMap { it.childFragmentManager.fragments }
            .lastOrNull { it.view != null && it.arguments?.getInt(ExploreTwoElementsFragment.KEY_TAB_POSITION) == position }
            ?.requireView()?.findViewById<RecyclerView>(R.id.exploreTwoRootList)?.laidOutRows().orEmpty()

    /** The recent searches that show under the search field. */
    private fun Fragment.recentSearches(): List<View> =
        requireView().findViewById<RecyclerView?>(R.id.exploreTwoRecentList)?.takeIf { it.isShown }?.laidOutRows().orEmpty()

    private fun Fragment.typeSearch(text: String) = requireView().findViewById<TextView>(R.id.etExploreTwoSearch).run { requestFocus(); setText(text) }

    private fun Fragment.clearSearch() = requireView().findViewById<View>(R.id.ivExploreTwoClearSearchField).performClick()

    private fun Fragment.openSearchTab(position: Int) =
        requireView().findViewById<TabLayout>(R.id.exploreTwoSearchTabLayout).getTabAt(position)!!.view.performClick()

    @Test
    fun searchFindsUsersPostsAndTagsAndKeepsRecentSearches() {
        val menu = openExplore()
        val explore = menu.explore()
        explore.typeSearch("kai")
        app.waitFor { settle(); explore.searchRows(0).flatMap(::texts) == listOf("kai") }
        // Following kai keeps the search: back from the profile, the cleared field shows it among the recent ones.
        explore.searchRows(0).single().performClick()
        settle()
        menu.onBackPressedDispatcher.onBackPressed()
        settle()
        explore.clearSearch()
        app.waitFor { settle(); explore.recentSearches().flatMap(::texts) == listOf("kai") }

        explore.typeSearch("cats")
        app.waitFor { settle(); explore.searchRows(0).isEmpty() && explore.requireView().findViewById<TabLayout>(R.id.exploreTwoSearchTabLayout).tabCount == 3 }
        explore.openSearchTab(1)
        app.waitFor { settle(); explore.searchRows(1).size == 2 }
        explore.openSearchTab(2)
        app.waitFor { settle(); explore.searchRows(2).flatMap(::texts) == listOf("#cats") }

        // A recent search is searched again by a tap; Clear, once confirmed, empties them.
        explore.clearSearch()
        app.waitFor { settle(); explore.recentSearches().size == 1 }
        explore.recentSearches().single().performClick()
        app.waitFor { settle(); explore.searchRows(0).flatMap(::texts) == listOf("kai") }
        explore.clearSearch()
        app.waitFor { settle(); explore.recentSearches().size == 1 }
        explore.requireView().findViewById<View>(R.id.exploreTwoRecentClear).performClick()
        app.waitFor { settle(); ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitFor { settle(); explore.recentSearches().isEmpty() && !explore.requireView().findViewById<View>(R.id.exploreTwoRecentClear).isShown }
    }
}
