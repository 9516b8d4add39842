/*
 * Reports a post and its author through the app's API and interaction classes. One user's first
 * timeline post is fetched, then another user reports it through ReportContentInteractions over
 * the app's content repository. The server's copy of the post is checked for the abuse flag, and a
 * user report is sent through the plain API. The same params object, pointed at an unknown post
 * id, must yield an error result.
 */
package mobi.garlavel.social

import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.social.share.actions.report.ReportContentInteractions
import mobi.garlavel.social.share.actions.report.ReportContentParams
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Report a post (ReportContentInteractions) and a user; a report of no post fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ReportJobTest {

    private val app = AppBackend()
    /**
     * A getter reads the API from the component on each use.
     */
    private val api get() = app.component.getApi()

    @After
    fun stop() = app.stop()

    @Test
    fun reportAPostAndItsAuthor() {
        val omar = app.signIn("omar@example.org", "omar-pass-1")
        // The first post of the author's own timeline is the one reported.
        val post = api.getTimelineForUser(omar, 1, null, null, emptyMap()).execute().body()!!.data.content.items.first()
        app.signIn("lena@example.org", "lena-pass-1")
        // The interactions use the app's content repository, built from the component's DAO and
        // Gson.
        val report = ReportContentInteractions(GarlaVelContentRepository(app.component.databaseProvider.getGarlaVelJsonEntityDao(), app.component.getGson()))

        val reported = report.execute(ReportContentParams(post, "spam", "feed", null)).blockingFirst()
        // The returned resource carries the post with is_abused set, and the next line confirms
        // that on the server.
        assertTrue(reported.hasData() && reported.data!!.is_abused)
        assertTrue(api.getContentRx(post.id).blockingGet().data.is_abused)
        assertTrue(api.putUserAbuse(omar, "spam").execute().isSuccessful)

        // The same post object is reused with an id the server does not know, so the report comes
        // back as an error.
        post.id = "c404"
        assertTrue(report.execute(ReportContentParams(post, "spam", "feed", null)).blockingFirst().hasError())
    }
}
