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

/** Job 20: import a post by its link; a page link is parsed by a task the studio polls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ImportByUrlTest {

    private val app = AppBackend()
    private val parser = ParseContentUrlInteractions()

    @After
    fun stop() = app.stop()

    @Test
    fun directMediaAtOncePageLinksThroughTheTask() {
        app.signIn("kai@example.org", "kai-pass-1")
        assertEquals("https://cdn.example/cat.gif", parser.parse("https://cdn.example/cat.gif").blockingFirst())
        val post = app.component.getApi().getTimelineForUser(app.signIn("lena@example.org", "lena-pass-1"), 1, null, null, emptyMap())
            .execute().body()!!.data.content.items.first()
        assertEquals(post.url, parser.parse("https://videoapp.example/content/${post.id}").blockingFirst())
    }

    @Test
    fun aPageWithoutMediaFailsWithTheServersReason() {
        app.signIn("kai@example.org", "kai-pass-1")
        val error = parser.parse("https://videoapp.example/nothing-here").map { "" }.onErrorReturn { it.message }.blockingFirst()
        assertEquals("No media found at https://videoapp.example/nothing-here", error)
    }
}
