/*
 * Robolectric tests that deliver FCM data payloads to the app's FcmService and check what the
 * NotificationManager then holds, read through Robolectric's shadow of it. Each payload is a
 * string map keyed by "t" plus fields such as title, text, contentId and num, and receive() hands
 * each map to a freshly built service. Posting can finish later, so the tests wait on the shown
 * list before asserting. The last test runs LoadThumbNotificationWork directly instead, using a
 * featured post from AppBackend for its picture.
 */
package mobi.garlavel.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import mobi.garlavel.R
import mobi.garlavel.app.start.AppInitWatcher
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.google.gcm.FcmService
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.handlers.thumb.LoadThumbNotificationWork
import mobi.garlavel.splash.StartActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A data message from FCM becomes a notification that opens what it tells about.
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class PushJobTest {

    private val app = AppBackend()
    private val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * A getter rather than a stored list, so each read asks the shadow again and the waitFor
     * lambdas see notifications posted after the test started.
     */
    private val shown get() = shadowOf(manager).allNotifications

    @After
    fun stop() = app.stop()

    /** The app's FCM service, created after the start-up graph ran, receiving [pushes] as Firebase hands them over. */
    private fun receive(vararg pushes: Map<String, String>) {
        AppInitWatcher.onAppInited()
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // Each map becomes the data of its own RemoteMessage, and the messages are delivered one
        // after another in the order given.
        pushes.forEach { service.onMessageReceived(RemoteMessage.Builder("fcm").setData(it).build()) }
    }

    private fun Notification.text(key: String) = extras.getCharSequence(key).toString()
    /**
     * The Intent that the notification's PendingIntent would start when tapped, as Robolectric
     * recorded it.
     */
    private fun Notification.opens() = shadowOf(contentIntent).savedIntent

    @Test
    fun contentAndCommentPushesAreShown() {
        // A type "11" push with a content id and a type "1" push; both carry a title and text, and
        // both are expected to be shown.
        receive(mapOf("t" to "11", "title" to "Hot meme", "text" to "Look at it", "contentId" to "c1", "num" to "3"),
            mapOf("t" to "1", "title" to "Bob commented", "text" to "lol"))
        app.waitFor { shown.size == 2 }

        // Found by title rather than by index, so the order in which the two were posted does not
        // matter.
        val content = shown.single { it.text(Notification.EXTRA_TITLE) == "Hot meme" }
        assertEquals("Look at it", content.text(Notification.EXTRA_TEXT))
        assertEquals(StartActivity::class.java.name, content.opens().component!!.className)
        // The tap goes through StartActivity, which carries a MonoGalleryIntentInfo under
        // "intent.payload" naming the pushed content c1.
        assertEquals("c1", (content.opens().getParcelableExtra<MonoGalleryIntentInfo>("intent.payload"))!!.contentId)

        val comment = shown.single { it.text(Notification.EXTRA_TITLE) == "Bob commented" }
        assertEquals("lol", comment.text(Notification.EXTRA_TEXT))
        // The two push types post on separate channels.
        assertTrue(comment.channelId != content.channelId)
    }

    @Test
    fun incompleteAndSilentPushesAreDroppedAndPlainFeaturedUsesTheAppsWords() {
        // A type "1" push without text, a type "72" push and a type "10" push with num 4; the test
        // expects only the last of them to be shown.
        receive(mapOf("t" to "1", "title" to "Bob commented"), mapOf("t" to "72", "title" to "x", "text" to "y"),
            mapOf("t" to "10", "title" to "ignored", "text" to "ignored", "num" to "4"))
        app.waitFor { shown.isNotEmpty() }
        val context = RuntimeEnvironment.getApplication()
        // The shown title comes from the app's string resource filled with num 4, not from the
        // push's own title field.
        assertEquals(context.getString(R.string.notifications_featured_description, 4), shown.single().text(Notification.EXTRA_TITLE))
    }

    /**
     * A featured push with a picture shown again (its second showing) is loaded by
     * LoadThumbNotificationWork, as on Android 12 and later: it comes back as a repeat, at high
     * priority and without vibrating.
     */
    @Test
    fun aFeaturedPushShownAgainByTheWorkComesBackAsARepeat() {
        AppInitWatcher.onAppInited()
        val post = app.component.getApi().getFeatured(1, null, null, null, null, true).execute().body()!!.data.getList().first()
        // countShown 2 marks this as the second showing, and thumbUrl points at AppBackend's image
        // for the fetched post, so the work has a real picture to load.
        val params = NotificationParams(title = "Hot meme", text = "Look at it", dataContext = null, num = 0, channel = Channel.Featured.Recreate(),
            contentId = post.id, pushTypeId = "11", pushCause = null, thumbUrl = "${app.backend.host()}/images/${post.id}.png", countShown = 2)
        // WorkManager runs the work on its own thread, where the picture loads.
        val thread = Executors.newSingleThreadExecutor()
        // An already completed future returned by both updaters below, so any progress or
        // foreground call from the work finishes at once.
        val noUpdate = Futures.immediateFuture<Void>(null)
        // The same single thread serves as both the background executor and the task executor, and
        // the params go in as the work's input.
        val work = LoadThumbNotificationWork(RuntimeEnvironment.getApplication(), WorkerParameters(UUID.randomUUID(),
            LoadThumbNotificationWork.getPersistableBundle(params), emptyList(), WorkerParameters.RuntimeExtras(), 0, thread,
            WorkManagerTaskExecutor(thread), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> noUpdate }, { _, _, _ -> noUpdate }))
        // doWork runs on that thread instead of the test thread; get() blocks until it returns, so
        // its notification is posted before the assertions run.
        assertEquals(ListenableWorker.Result.success(), thread.submit(Callable { work.doWork() }).get())
        val repeat = shown.single()
        assertEquals("Hot meme", repeat.text(Notification.EXTRA_TITLE))
        // Priority and defaults are compared as one pair: high priority, and defaults 0, so no
        // default sound, vibration or lights are requested.
        assertEquals(NotificationCompat.PRIORITY_HIGH to 0, repeat.priority to repeat.defaults)
    }
}
