/*
 * Runs the studio's publishing calls against the test backend: an upload with tags, audience and
 * place returns a task, one poll of that task gives the post's cid, and the post read back carries
 * those values. The restriction source from StudioLoaderModule reports allowed, then refused once
 * another user strikes the signed-in one. Each request acts as whoever signed in last, so the
 * tests switch users with signIn between calls.
 */
package mobi.garlavel.studio.v2

import com.google.android.gms.maps.model.LatLng
import java.io.File
import kotlinx.coroutines.runBlocking
import mobi.garlavel.common.mobi.garlavel.studio.ad.data.StudioAdRewardedRepository
import mobi.garlavel.common.mobi.garlavel.studio.di.loaderFragment.StudioLoaderModule
import mobi.garlavel.common.mobi.garlavel.studio.restrictions.Reason
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The studio uploads a picture with its tags, audience and place, then polls the
 * task as PublishService does; once published, the post carries them and its tags are suggested.
 * Before the studio opens, the server's restriction is asked (StudioLoaderModule's provider).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class StudioPublishJobTest {

    private val app = AppBackend()

    @After
    fun stop() = app.stop()

    /**
     * Tag names the backend suggests for a prefix, read before and after the poll to show when a
     * tag becomes suggested.
     */
    private fun suggested(prefix: String) = GarlaVelRestRequestRx.Tags.searchTags(prefix).blockingFirst().data.tags.items.map { it.tag }

    @Test
    fun uploadPollThenThePostCarriesItsTags() {
        app.signIn("lena@example.org", "lena-pass-1")
        // A file holding only the four PNG signature bytes is enough for the upload here.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "pick.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())) }
        // The data returned is the server's task, not the post; its id is polled below.
        val task = GarlaVelRestRequestRx.Studio.uploadImageRx(listOf("night", "cats"), null, "image/png", image, true, LatLng(55.75, 37.61))
            .blockingFirst().data
        // Right after the upload, before any poll, "nig" suggests nothing.
        assertEquals(emptyList<String>(), suggested("nig"))

        // A single poll already reports "success", and its result holds the cid of the new post.
        val polled = GarlaVelRestRequest.Tasks.getTaskInfo(task.id).result!!.data
        assertEquals("success", polled.state)
        val post = GarlaVelRestRequest.Content.getContent(polled.result.cid).result!!.data
        assertEquals(listOf("night", "cats"), post.tags.toList())
        assertEquals("subscribers", post.visibility)
        // Doubles are compared within 1e-9, so 55.75 must come back unchanged.
        assertEquals(55.75, post.lat!!, 1e-9)
        assertEquals(listOf("night"), suggested("nig"))
    }

    @Test
    fun aStruckUserMayNotOpenTheStudio() = runBlocking {
        // Built once on the app's retrofit, this same source answers for Lena both before and
        // after the strike.
        val restriction = StudioLoaderModule().provideStudioOpenRestrictionDataSource(app.retrofit)
        val lena = app.signIn("lena@example.org", "lena-pass-1")
        assertTrue(restriction.getPublishingRestriction()!!.data!!.isAllowed)
        app.signIn("kai@example.org", "kai-pass-1")
        // Signed in as Kai, the strike against Lena is sent and awaited with blockingFirst before
        // Lena signs in again.
        app.component.getApi().strikeUser(lena, null, null, "spam", 3_600, 86_400).blockingFirst()
        app.signIn("lena@example.org", "lena-pass-1")
        val refused = restriction.getPublishingRestriction()!!.data!!
        assertEquals(false to Reason.OTHER, refused.isAllowed to refused.reason)
    }

    /** A rewarded ad: once watched to the end, the studio reports it (once per ad). */
    @Test
    fun aWatchedAdIsReported() = runBlocking {
        val lena = app.signIn("lena@example.org", "lena-pass-1")
        // Each call to adWatched is one report, so two calls make the store count 2 for Lena.
        repeat(2) { StudioAdRewardedRepository(app.retrofit).adWatched() }
        assertEquals(2, app.store.adsWatchedBy(lena))
    }
}
