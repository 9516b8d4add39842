/*
 * Runs the share sheet's republish, pin and delete interactions and a description patch straight
 * against the backend, with no screen, through a Room-backed content repository. Each test signs
 * in as one account, finds posts by tag and checks both the interaction's result (data or error)
 * and the fields changed on the passed GarlaVel object. The interactions update that object in
 * place and undo the change when the backend refuses, so the tests set local flags beforehand to
 * make the undo visible.
 */
package mobi.garlavel.social.share.actions

import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.share.actions.delete.DeleteContentInteractions
import mobi.garlavel.social.share.actions.pin.PutPinInteractions
import mobi.garlavel.social.share.actions.republish.DeleteRepublishInteraction
import mobi.garlavel.social.share.actions.republish.RepublishInteraction
import mobi.garlavel.social.share.actions.republish.RepublishRequestParams
import mobi.garlavel.studio.publish.repository.PatchRepository
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The share sheet's republish and pin, and managing my own post (edit its description, delete it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class PostActionsJobTest {

    private val app = AppBackend()
    private val gson = app.component.getGson()
    private val repository = GarlaVelContentRepository(app.component.databaseProvider.getGarlaVelJsonEntityDao(), gson)
    private val tracking = app.featuredTracking

    @After
    fun stop() = app.stop()

    /**
     * first() takes the first of up to 20 hits and, unlike single(), accepts several.
     */
    private fun post(tag: String): GarlaVel =
        app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Search.searchContentByTag(s, "tag", tag, 20, null, null, cb) }.ok().getList().first()

    /** A repeated republish keeps the post marked as republished and rolls the counter back; undo; my own post can't be republished. */
    @Test
    fun republishOnceAndNotMyOwn() {
        app.signIn("lena@example.org", "lena-pass-1")
        val republish = RepublishInteraction(repository, gson, tracking)
        val coffee = post("coffee")
        // The interaction updates the passed object, so its counter reads 1 right after a
        // successful republish.
        assertTrue(republish.execute(RepublishRequestParams(coffee, coffee.id)).blockingFirst().hasData())
        assertEquals(1, coffee.num.republished)

        // Fakes the local state of an already republished post with a counter of 2; the refused
        // repeat then rolls the counter back by one, 2 to 1, while the flag stays true.
        coffee.isRepublished = true
        coffee.num.republished = 2
        assertTrue(republish.execute(RepublishRequestParams(coffee, coffee.id)).blockingFirst().hasError())
        assertTrue(coffee.isRepublished)
        assertEquals(1, coffee.num.republished)
        // Undo succeeds and lowers the same object's counter from 1 to 0.
        assertTrue(DeleteRepublishInteraction(repository, gson, tracking).execute(RepublishRequestParams(coffee, coffee.id)).blockingFirst().hasData())
        assertEquals(0, coffee.num.republished)

        // "cats" is lena's own post; the flag is set to true first so that the refusal visibly
        // clears it.
        val mine = post("cats").also { it.isRepublished = true }
        assertTrue(republish.execute(RepublishRequestParams(mine, mine.id)).blockingFirst().hasError())
        assertFalse(mine.isRepublished)
    }

    /** A pin that the backend refuses (not my post) shows the post unpinned again. */
    @Test
    fun refusedPinIsUndone() {
        app.signIn("lena@example.org", "lena-pass-1")
        // Marks the post pinned locally first; the backend refuses, and the interaction resets the
        // flag to false.
        val coffee = post("coffee").also { it.is_pinned = true }
        assertTrue(PutPinInteractions(repository, gson).execute(coffee).blockingFirst().hasError())
        assertFalse(coffee.is_pinned)
    }

    /** I edit my post's description and delete it; another's post stays. */
    @Test
    fun editAndDeleteMyPost() {
        app.signIn("omar@example.org", "omar-pass-1")
        val coffee = post("coffee")
        // Patches only the description, passing null for lat and lon, then re-reads the post from
        // the backend to confirm it.
        PatchRepository().patchContent(coffee.id, description = "Coffee, then memes", lat = null, lon = null).blockingFirst()
        assertEquals("Coffee, then memes", app.await<GarlaVel> { s, cb -> GarlaVelRestRequest.Content.getContent(s, "mono", coffee.id, cb) }.ok().description)

        val delete = DeleteContentInteractions(repository)
        // "cats" is not omar's post, so deleting it yields an error and the post stays.
        assertTrue(delete.execute(post("cats")).blockingFirst().hasError())
        assertTrue(delete.execute(coffee).blockingFirst().hasData())
        // After the delete the backend answers 404 for the post.
        assertEquals(404, app.await<GarlaVel> { s, cb -> GarlaVelRestRequest.Content.getContent(s, "mono", coffee.id, cb) }.status)
    }
}
