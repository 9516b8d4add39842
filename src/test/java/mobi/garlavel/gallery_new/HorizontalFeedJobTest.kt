package mobi.garlavel.gallery_new

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import mobi.garlavel.R
import mobi.garlavel.app.start.StartupsInjectablesHolder
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.slidingpanels.SlidingState
import mobi.garlavel.gallery_new.ux.NewGalleryUXStateSlidingPanelHelper
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Featured feed with the backend's settings leaving the vertical barrel feed off: the horizontal gallery and its bottom panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class HorizontalFeedJobTest {

    private val app = AppBackend()

    @After
    fun stop() = app.stop()

    @Test
    fun featuredOpensInTheHorizontalGallery() {
        app.store.putAppSetting("experiments", "2022_07_18_vertical_feed_barrel", null)
        // As the launch does: request the settings, then the start's swap step takes them.
        val controller = (RuntimeEnvironment.getApplication() as GraphApplication).also { app.component.inject(it) }.applicationController.get()
        controller.experimentsManagerFacade.connectWithRepository()
        controller.experimentsManagerFacade.requestParams(true)
        app.waitFor { !controller.experimentsManagerFacade.isAlreadyRunning }
        runBlocking { StartupsInjectablesHolder().also { app.component.inject(it) }.experimentsSwapStartupInit.get().performInit() }

        app.signIn("lena@example.org", "lena-pass-1")
        val featured = { app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Feeds.getFeatured(s, "featured", 20, null, "featured", null, null, false, cb) }.ok().getList().first() }
        val first = featured()
        val screen = Robolectric.buildActivity(MenuActivity::class.java).setup()
        try {
            val gallery = screen.get().supportFragmentManager.findFragmentById(R.id.fragmentFrame) as NewGalleryFragment
            val panel = gallery.requireView()
            val counter = panel.findViewById<TextView>(R.id.gallery_smile_counter)
            app.waitFor { gallery.currentContent?.id == first.id }
            app.waitFor { panel.findViewById<TextView>(R.id.gallery_comments_counter).text == "${first.num.comments}" }
            // The smile count stays hidden until the user reacts; a smile from the panel goes to the backend.
            assertEquals(listOf(View.VISIBLE, "…"), listOf(panel.findViewById<View>(R.id.gallery_smile_btn).visibility, counter.text))
            panel.findViewById<View>(R.id.gallery_smile_btn).performClick()
            app.waitFor { counter.text == "${first.num.smiles + 1}" }
            app.waitFor { featured().num.smiles == first.num.smiles + 1 }
        } finally {
            screen.pause().stop().destroy()
        }
    }

    /** A panel dragged part way that falls back closed, then opened and closed, leaves the gallery frozen by another holder (a report in flight) frozen. */
    @Test
    fun panelDragsReleaseOnlyTheirOwnFreezes() {
        val ux = GalleryUXStateController().apply { freeze() }
        val panel = NewGalleryUXStateSlidingPanelHelper(ux)
        listOf(SlidingState.CLOSED, SlidingState.IN_BETWEEN, SlidingState.CLOSED, SlidingState.IN_BETWEEN, SlidingState.OPEN, SlidingState.CLOSED)
            .zipWithNext { old, new -> panel.onPanelStateChanged(old, new) }
        assertTrue(ux.isFrozen())
    }
}
