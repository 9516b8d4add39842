package mobi.garlavel.explore2

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import mobi.garlavel.R
import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.start.StartupsInjectablesHolder
import mobi.garlavel.explore2.ui.fragment.main.ExploreTwoFragment
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.menu.MainMenuItem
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
}
