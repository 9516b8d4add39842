package mobi.garlavel.interstitial

import android.content.Intent
import android.net.Uri
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.start.StartupsInjectablesHolder
import mobi.garlavel.interstitial.onstart.InterstitialNeedShowAdOnStartManager
import mobi.garlavel.interstitial.onstart.ui.InterstitialLoaderFragment
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The interstitial at app start over MenuActivity, as the backend's experiments pick
 * it (the on-start interstitial with Facebook: ActivityAdModule gives MenuActivity the
 * InterstitialNeedShowAdOnStartManager). The test stops where the app puts its ad loader screen up:
 * loading runs through the ad SDKs' initializers, and AppLovin's (a real jar) starts only with its
 * servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class AdOnStartJobTest {

    private var app = AppBackend()
    private val screens = ArrayList<ActivityController<MenuActivity>>()

    @After
    fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        app.stop()
    }

    /** The backend switches the on-start interstitial with Facebook on; the app takes it as its start does (request, then swap). */
    private fun adOnStartFromBackend() {
        fun params(json: String) = JsonParser.parseString(json).asJsonObject
        app.store.putAppSetting("experiments", "2022_03_09_interstitial_on_start_v3_android", params("""{"is_enabled": false}"""))
        app.store.putAppSetting("experiments", "2022_03_09_interstitial_on_start_v2_android", params("""{"is_enabled": true, "id": "B"}"""))
        val controller = (RuntimeEnvironment.getApplication() as GraphApplication).also { app.component.inject(it) }.applicationController.get()
        val facades = listOf(controller.experimentsManagerFacade, controller.featuresManagerFacade)
        facades.forEach { it.connectWithRepository(); it.requestParams(true) }
        app.waitFor { facades.none { it.isAlreadyRunning } }
        val steps = StartupsInjectablesHolder().also { app.component.inject(it) }
        val swap = CoroutineScope(Dispatchers.Default).async { steps.experimentsSwapStartupInit.get().performInit(); steps.featuresSwapStartupInit.get().performInit() }
        app.waitFor { swap.isCompleted }
        runBlocking { swap.await() }
        app.signIn("lena@example.org", "lena-pass-1")
    }

    /** Whether the app has put its on-start ad loader over the main screen (before the main looper runs the load). */
    private fun MenuActivity.adLoaderShown(): Boolean {
        supportFragmentManager.executePendingTransactions()
        return supportFragmentManager.findFragmentByTag(InterstitialLoaderFragment.TAG) != null
    }

    /** Opens the main screen as the app does (created and started). */
    private fun start(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java)): MenuActivity =
        Robolectric.buildActivity(MenuActivity::class.java, intent).also { screens += it }.create().start().get()

    @Test
    fun coldStartShowsTheInterstitial() {
        adOnStartFromBackend()
        Prefs.instance().putBoolean(Prefs.PREF_INTRO_WAS_SHOWN, true)
        val menu = start()
        val needShow = MenuActivity::class.java.getDeclaredField("mNeedShowAdOnStartManager").apply { isAccessible = true }.get(menu)
        assertTrue(needShow is InterstitialNeedShowAdOnStartManager)
        assertTrue(menu.adLoaderShown())
    }

    /**
     * The ad comes only on a cold start after the first one: not on the very first start (the
     * intro is still to come), not when the user comes back to the open screen, and not on a cold
     * start from a deep link.
     */
    @Test
    fun noInterstitialOnFirstStartReturnOrDeepLink() {
        adOnStartFromBackend()
        assertFalse("first start", start().adLoaderShown())
        Prefs.instance().putBoolean(Prefs.PREF_INTRO_WAS_SHOWN, true)
        assertFalse("back to the screen", screens.single().resume().pause().stop().restart().get().adLoaderShown())

        // A new process (a new graph), opened from a link.
        screens.removeAll { it.pause().stop().destroy(); true }
        app.stop()
        app = AppBackend()
        adOnStartFromBackend()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://garlavel.mobi/tags/cats")).setClass(RuntimeEnvironment.getApplication(), MenuActivity::class.java)
        assertFalse("from a deep link", start(link).adLoaderShown())
    }
}
