package mobi.garlavel.app.settings

import com.google.gson.JsonParser
import co.`milavia`.start.commons.Initialization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import mobi.garlavel.app.start.StartupsInjectablesHolder
import mobi.garlavel.common.mobi.garlavel.shop.ShopCriterion
import mobi.garlavel.main.menu.regular.ExploreMenuCriterion
import mobi.garlavel.explore2.criterion.ExploreTwoCriterion
import mobi.garlavel.onboarding.gender.criterion.StoreSafeModeCriterion
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's settings (experiments and features, `app/settings`) against the backend stand-in: the
 * launch requests them and the start waits for them, and they switch screens: the Explore section
 * and the shop. Requested through the app's facades from its
 * Dagger graph, as ApplicationController does, and swapped in by the start's swap steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class AppSettingsJobTest {

    private val app = AppBackend()
    private val steps = StartupsInjectablesHolder().also { app.component.inject(it) }
    private val controller = (RuntimeEnvironment.getApplication() as GraphApplication)
        .also { app.component.inject(it) }.applicationController.get()

    @After
    fun stop() = app.stop()

    /** What ApplicationController.connectAndRequestParams does, then runs until both answers are in. */
    private fun request() {
        val facades = listOf(controller.experimentsManagerFacade, controller.featuresManagerFacade)
        facades.forEach { it.connectWithRepository() }
        facades.forEach { it.requestParams(true) }
        app.waitFor { facades.none { it.isAlreadyRunning } }
    }

    /** Runs start steps on Dispatchers.Default, as the app's StartupController does, while the main looper runs. */
    private fun runSteps(vararg inits: Initialization) {
        val done = CoroutineScope(Dispatchers.Default).async { inits.forEach { it.performInit() } }
        app.waitFor { done.isCompleted }
        runBlocking { done.await() }
    }

    /** The start's ExperimentsSwapStartup and FeaturesSwapStartup steps. */
    private fun swap() = runSteps(steps.experimentsSwapStartupInit.get(), steps.featuresSwapStartupInit.get())

    /** The start's ExperimentsStartup and FeaturesStartup steps: they wait until the values are committed. */
    private fun awaitStartSteps() = runSteps(steps.experimentsStartupInit.get(), steps.featuresStartupInit.get())

    private fun shop() = ShopCriterion(app.component.appExperimentsHelper, StoreSafeModeCriterion(app.component.appFeaturesHelper))

    private fun explore() = ExploreMenuCriterion(app.component.appFeaturesHelper, ExploreTwoCriterion(app.component.appFeaturesHelper, app.component.appExperimentsHelper))

    @Test
    fun launchTakesTheExperimentsAndFeaturesTheBackendHolds() {
        assertFalse(shop().isEnabled())

        request()
        awaitStartSteps()
        swap()
        val shop = shop()
        assertTrue(shop.isEnabled() && shop.isStartCoinsEnabled() && shop.isRewardedEnabled())
        assertEquals("ca-app-pub-0000000000000000/0000000000", shop.adUnit)
        assertEquals(15L, shop.adTimeout)
        assertTrue(explore().isExploreEnabled())
    }

    /** A first launch without an answer goes on with the app's own defaults (no setting is switched off). */
    @Test
    fun launchWithoutAnAnswerKeepsTheDefaults() {
        app.backend.stop()
        request()
        awaitStartSteps()
        swap()
        assertFalse(shop().isEnabled())
        assertTrue(explore().isExploreEnabled())
    }

    /**
     * Within a session the values hold: a changed answer, or none at all, waits for the next
     * start's swap. There, a feature the answer leaves out is off even where the app's default is
     * on, and a value of the wrong type gives the parameter's default.
     */
    @Test
    fun changedSettingsWaitForTheNextStart() {
        request()
        swap()
        val store = app.backend.store
        store.putAppSetting("features", "store_safe_mode_android", JsonParser.parseString("""{"is_enabled": true}""").asJsonObject)
        store.putAppSetting("features", "explore_enabled", null)
        store.putAppSetting("experiments", "2023_01_10_store", JsonParser.parseString("""{"is_enabled": true, "id": "B", "admob_ad_unit": "u2", "ad_timeout": "soon"}""").asJsonObject)

        request()
        assertTrue(shop().isEnabled())
        assertTrue(explore().isExploreEnabled())
        app.backend.stop()
        request()
        assertTrue(shop().isEnabled())

        swap()
        assertFalse(shop().isEnabled())
        assertFalse(explore().isExploreEnabled())
        assertEquals("u2", shop().adUnit)
        assertEquals(10L, shop().adTimeout)
    }
}
