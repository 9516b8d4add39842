package mobi.garlavel.main

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.MenuState
import mobi.garlavel.main.menu.regular.MenuController
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.laidOutRows
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Switch the main sections from the main menu of MenuActivity (FunXD's menu: popular, new,
 * subs, explore, profile).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class MenuJobTest {

    private val app = AppBackend()
    private var screen: ActivityController<MenuActivity>? = null

    /** The screen leaves as on a device, handing the process's navigation back (its Cicerone outlives it). */
    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        app.stop()
    }

    private fun start(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java)): MenuActivity {
        app.signIn("lena@example.org", "lena-pass-1")
        screen = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        return screen!!.get()
    }

    private fun MenuActivity.section() = supportFragmentManager.findFragmentById(R.id.fragmentFrame)!!.javaClass.simpleName

    /** Taps the menu button of the open section's toolbar. */
    private fun MenuActivity.openMenu() {
        val toolbar = supportFragmentManager.findFragmentById(R.id.fragmentFrame)!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
    }

    /** Opens the menu with the open section's menu button and taps the row with this title. */
    private fun MenuActivity.tap(title: String) {
        openMenu()
        val row = findViewById<RecyclerView>(R.id.mainMenuList).laidOutRows().single { it.findViewById<TextView>(R.id.title).text == title }
        row.findViewById<View>(R.id.itemContainer).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun switchSectionsFromTheMenu() {
        val menu = start()
        assertEquals(MainMenuItem.FEATURED to "NewFeaturedFragment", menu.mMenuController.currentItem to menu.section())
        for ((title, item, screen) in listOf(
            Triple("new", MainMenuItem.COLLECTIVE, "NewCollectiveFragment"),
            Triple("subs", MainMenuItem.SUBSCRIPTIONS, "NewSubscriptionsFragment"),
            Triple("explore", MainMenuItem.EXPLORE, "ExploreMainFragment"),
            Triple("profile", MainMenuItem.MY_PROFILE, "OwnProfileFragment"),
            Triple("popular", MainMenuItem.FEATURED, "NewFeaturedFragment"))) {
            menu.tap(title)
            assertEquals(title, Triple(item, screen, MenuState.HIDDEN), Triple(menu.mMenuController.currentItem, menu.section(), menu.mMenuController.menuState))
        }
    }

    /**
     * An intent naming a section opens it; its toolbar's menu button shows the menu; back hides the
     * menu, then returns to Featured; tapping the open section restarts it.
     */
    @Test
    fun startIntentBackAndRestart() {
        val menu = start(Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java).putExtra(MenuController.INTENT_START_FRAGMENT, MainMenuItem.EXPLORE))
        assertEquals("ExploreMainFragment", menu.section())
        menu.openMenu()
        assertEquals(MenuState.SHOWN, menu.mMenuController.menuState)
        @Suppress("DEPRECATION") menu.onBackPressed()
        assertEquals(MenuState.HIDDEN to "ExploreMainFragment", menu.mMenuController.menuState to menu.section())
        @Suppress("DEPRECATION") menu.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(MainMenuItem.FEATURED to "NewFeaturedFragment", menu.mMenuController.currentItem to menu.section())
        val featured = menu.supportFragmentManager.findFragmentById(R.id.fragmentFrame)
        menu.tap("popular")
        assertNotSame(featured, menu.supportFragmentManager.findFragmentById(R.id.fragmentFrame))
    }

    /** A main screen that is closed lets go of the app's lifecycle: a second one, opened and closed, leaves no more on it. */
    @Test
    fun aClosedScreenLeavesNoObserverOnTheApp() {
        app.signIn("lena@example.org", "lena-pass-1")
        val appLifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        fun openAndClose(): Int {
            Robolectric.buildActivity(MenuActivity::class.java).setup().pause().stop().destroy()
            ShadowLooper.idleMainLooper()
            return appLifecycle.observerCount
        }
        assertEquals(openAndClose(), openAndClose())
    }
}
