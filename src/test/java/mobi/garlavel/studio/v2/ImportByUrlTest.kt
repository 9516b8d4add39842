package mobi.garlavel.studio.v2

import mobi.garlavel.studio.v2.main.interactions.ParseContentUrlInteractions
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Import a post by its link; a page link is parsed by a task the studio polls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ImportByUrlTest {

    private val app = AppBackend()
    private val parser = ParseContentUrlInteractions()

    @After
    fun stop() = app.stop()

    /** A link to the media itself needs no task (a page link, through the task, is imported on its screen in StudioScreensJobTest). */
    @Test
    fun directMediaAtOnce() {
        app.signIn("kai@example.org", "kai-pass-1")
        assertEquals("https://cdn.example/cat.gif", parser.parse("https://cdn.example/cat.gif").blockingFirst())
    }

    @Test
    fun aPageWithoutMediaFailsWithTheServersReason() {
        app.signIn("kai@example.org", "kai-pass-1")
        val error = parser.parse("https://videoapp.example/nothing-here").map { "" }.onErrorReturn { it.message }.blockingFirst()
        assertEquals("No media found at https://videoapp.example/nothing-here", error)
    }
}
