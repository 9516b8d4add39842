/*
 * Tests the moderation controllers without their screens. BanUserViewController reports to a
 * RecordingView that logs each callback as a string. AppealsLoader publishes its results through
 * its appeals LiveData. Both deliver their results on the main looper, so awaitMain idles that
 * looper until a condition holds or ten seconds pass. The tests switch accounts by signing in
 * again before acting, so each API call runs as the account signed in last.
 */
package mobi.garlavel.bans

import android.app.Activity
import mobi.garlavel.bans.moderator.BanUserView
import mobi.garlavel.bans.moderator.BanUserViewController
import mobi.garlavel.bans.user.AppealsLoader
import mobi.garlavel.messenger.repository.livedata.Status
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A moderator strikes a user over a post (BanUserViewController); the struck user
 * sees the strike, appeals it and cancels the appeal (AppealsLoader), then deletes the post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ModerationJobTest {

    private val app = AppBackend()
    private val api get() = app.component.getApi()
    /**
     * Built but never created. It only serves as the activity the controllers are given.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    @After
    fun stop() = app.stop()

    /**
     * Each callback adds a fixed tag, and an error adds its message too. The tests compare the
     * whole sequence, in order.
     */
    private class RecordingView : BanUserView {
        val events = mutableListOf<String>()
        override fun showProgress() { events += "progress" }
        override fun hideProgress() { events += "hidden" }
        override fun showError(message: String) { events += "error:$message" }
        override fun onUserBanSuccess() { events += "banned" }
    }

    private fun awaitMain(done: () -> Boolean) {
        // A ten-second limit. On timeout the loop simply ends, and the caller's next assertion
        // reports the failure.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            // Runs tasks posted to the main looper, where the controllers deliver their results.
            ShadowLooper.idleMainLooper()
        }
    }

    /** Signs in as [email] and strikes omar over his first post through the moderator's screen. */
    private fun strikeOmar(email: String, password: String, omar: String, postId: String): RecordingView {
        app.signIn(email, password)
        val view = RecordingView()
        val controller = BanUserViewController(activity, api, app.component.getGson())
        // The view is attached before banUser, so the progress callback reaches it.
        controller.attach(view)
        val post = api.getContentRx(postId).blockingGet().data
        // The durations are in seconds, one day and three days. The strike later reports a
        // banLength of 3.
        controller.banUser(omar, post, null, "spam", 86_400, 3 * 86_400)
        // More than two events means that progress, hidden and then either banned or an error have
        // all arrived.
        awaitMain { view.events.size > 2 }
        return view
    }

    private fun omarsPost(): Pair<String, String> {
        // signIn's result is used as omar's user id for his timeline.
        val omar = app.signIn("omar@example.org", "omar-pass-1")
        // The first of up to ten posts on omar's timeline, read synchronously with execute().
        val post = api.getTimelineForUser(omar, 10, null, null, emptyMap()).execute().body()!!.data.content.items.first()
        return omar to post.id
    }

    @Test
    fun moderatorStrikesThenTheUserAppealsAndCancels() {
        val (omar, postId) = omarsPost()
        // kai is a moderator, so the ban succeeds with the full progress, hidden and banned
        // sequence.
        assertEquals(listOf("progress", "hidden", "banned"), strikeOmar("kai@example.org", "kai-pass-1", omar, postId).events)

        app.signIn("omar@example.org", "omar-pass-1")
        // The account tells the ban popup (BanPopupController) that a strike waits to be shown.
        assertTrue(app.sessionManager().authSession.haveUnnotifiedStrikes())
        // single() also checks that only one strike was made.
        val strike = api.strikes.blockingFirst().data.strikes.single()
        assertEquals(postId, strike.relatedContent!!.id)
        assertEquals(3L, strike.banLength)
        assertTrue(strike.canBeAppealed && strike.isShortable)
        // After the strike, the post no longer appears on omar's timeline.
        assertTrue(api.getTimelineForUser(omar, 10, null, null, emptyMap()).execute().body()!!.data.content.items.none { it.id == postId })
        api.strikeViewed(strike.id, true).blockingFirst()
        api.createAppealForStrike(strike.id).blockingFirst()

        val loader = AppealsLoader(activity, api, app.component.getGson())
        loader.loadAppeals()
        // SUCCESS means the appeal list has loaded.
        awaitMain { loader.appeals.value?.status == Status.SUCCESS }
        val appeal = loader.appeals.value!!.data!!.appeals.single()
        assertEquals(strike.id, appeal.strikeId)

        loader.cancelAppeal(appeal)
        // Cancelling the only appeal leaves the list EMPTY. The loader also records the cancelled
        // strike's id under CANCELED_APPEAL_BAN_ID in extra.
        awaitMain { loader.appeals.value?.status == Status.EMPTY }
        assertEquals(strike.id, loader.appeals.value!!.extra[AppealsLoader.CANCELED_APPEAL_BAN_ID])
        assertFalse(api.getStrike(strike.id).blockingFirst().data.strike.isAppealed)
        app.signIn("omar@example.org", "omar-pass-1")
        assertFalse(app.sessionManager().authSession.haveUnnotifiedStrikes())
        // The popup's "delete the post" (BanPopupController.deleteBanRelatedContent).
        api.deleteBanContent(postId).blockingFirst()
        // Fetching a deleted post fails, so onErrorReturn gives true only when the post is gone.
        assertTrue(api.getContentRx(postId).map { false }.onErrorReturn { true }.blockingGet())

        // A second cancel of the same appeal fails and keeps the (now empty) list.
        loader.cancelAppeal(appeal)
        awaitMain { loader.appeals.value?.status == Status.ERROR }
        // The failed cancel still publishes data, with the empty list from the earlier cancel.
        assertTrue(loader.appeals.value!!.data!!.appeals.isEmpty())
    }

    @Test
    fun onlyModeratorsStrikeAndTheScreenShowsWhy() {
        val (omar, postId) = omarsPost()
        // lena is not a moderator, so the same strike attempt must fail.
        val view = strikeOmar("lena@example.org", "lena-pass-1", omar, postId)
        // Progress is shown and hidden as usual before the error arrives.
        assertEquals(listOf("progress", "hidden"), view.events.take(2))
        assertTrue(view.events.last(), view.events.last().startsWith("error:"))
        app.signIn("omar@example.org", "omar-pass-1")
        // The failed attempt leaves omar without any strike.
        assertTrue(api.strikes.blockingFirst().data.strikes.isEmpty())
    }
}
