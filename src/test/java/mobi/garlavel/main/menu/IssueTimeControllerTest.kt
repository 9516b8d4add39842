/*
 * Drives IssueTimeController with the backend's real next-issue DAO and a hand-made lifecycle
 * owner whose state each test sets. The controller publishes the shown time on issueTimeSubject
 * and writes it to the DAO on another thread, so the test cannot read either value at once. Two
 * polling helpers wait for them instead. They keep idling the main looper and sleeping until the
 * wanted value appears or the tries run out.
 */
package mobi.garlavel.main.menu

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import mobi.garlavel.orm.model.NextIssueTime
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The next-issue timer asks the server, stores the time and shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class IssueTimeControllerTest {

    private val app = AppBackend()
    private val dao = app.component.databaseProvider.getNextIssueTimeDao()
    /**
     * The registry starts INITIALIZED; only the passed-time test moves it to RESUMED before
     * building the controller.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @After
    fun stop() = app.stop()

    /**
     * Up to 400 rounds of idling and 5 ms sleeps, about 2 s, then returns the last value even if
     * unmatched, so the caller's bound check fails with it.
     */
    private fun shown(controller: IssueTimeController, wanted: (Long) -> Boolean): Long? {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            controller.issueTimeSubject.value?.timeSec?.takeIf(wanted)?.let { return it }
            Thread.sleep(5)
        }
        return controller.issueTimeSubject.value?.timeSec
    }

    @Test
    fun nothingStoredAsksTheServerAndKeepsItsTime() {
        val controller = IssueTimeController(dao, owner)
        val now = System.currentTimeMillis() / 1000
        val next = shown(controller) { it > 0 }!!
        // 4 * 3600 = 14400 s, so the server's time must fall within the next four hours.
        assertTrue("next issue at $next, now $now", next > now && next <= now + 4 * 3600)
        assertEquals(next, stored(next))
    }

    /** A stored time that has passed is shown, then replaced by the server's next one once the screen is on. */
    @Test
    fun aPassedTimeAsksTheServerAgain() {
        val now = System.currentTimeMillis() / 1000
        // A time 60 s in the past, which the controller must show and then replace.
        dao.insert(NextIssueTime(now - 60)).blockingAwait()
        owner.registry.currentState = Lifecycle.State.RESUMED
        val controller = IssueTimeController(dao, owner)
        val next = shown(controller) { it > now }!!
        assertTrue("next issue at $next, now $now", next > now && next <= now + 4 * 3600)
        assertEquals(next, stored(next))
    }

    /** The save runs on its own thread after the time is shown. */
    private fun stored(wanted: Long): Long {
        var time = -1L
        // An empty table makes the query fail, so onErrorReturnItem maps that to -1 and the loop
        // keeps polling, 200 rounds of 5 ms.
        repeat(200) { time = dao.nextIssueTime.onErrorReturnItem(NextIssueTime(-1)).blockingGet().timeSec; if (time == wanted) return time; Thread.sleep(5) }
        return time
    }
}
