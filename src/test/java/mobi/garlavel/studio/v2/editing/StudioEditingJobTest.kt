/*
 * Robolectric job tests drive StudioActivityV2 from a share intent, through the editing fragment,
 * to the publish fragment, each against its own AppBackend. openPicture signs in, writes an
 * 800×600 PNG to the cache and shares it. next taps tvNext, waits for StudioPublishFragment and
 * reads the StudioMediaContent from its arguments. Each test edits through taps and direct view
 * calls, then checks that parcel and the decoded output file. After every test the screen
 * controller and the backend are shut down.
 */
package mobi.garlavel.studio.v2.editing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.view.View
import android.widget.EditText
import co.`milavia`.cropview.CropView
import java.io.File
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionDirection
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.publish.StudioPublishFragment
import mobi.garlavel.R
import mobi.garlavel.studio.v2.main.StudioActivityV2
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * Edit shared content in the studio's editing screen (a picture's crop and caption, a
 * video's sound) and go on to publishing; the edited content is what the editing presenters hand
 * to the publish screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StudioEditingJobTest {

    private val app = AppBackend()
    private var screen: ActivityController<StudioActivityV2>? = null

    @After
    fun stop() {
        // screen is null when a test fails before building the activity, so the safe calls skip
        // the lifecycle. The backend is stopped in every case.
        screen?.pause()?.stop()?.destroy()
        app.stop()
    }

    /**
     * Idling the main looper after the click runs the work the handler posted, such as fragment
     * transactions, before the next step looks at views.
     */
    private fun StudioActivityV2.tap(id: Int) {
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Opens a picture shared from another app: the studio imports it and opens the editing screen. */
    private fun openPicture(): StudioActivityV2 {
        app.signIn("lena@example.org", "lena-pass-1")
        val context = RuntimeEnvironment.getApplication()
        val png = File(context.cacheDir, "pick.png")
        // Quality 100 is ignored for PNG because it is lossless, so the file decodes back to
        // exactly 800×600 blue pixels.
        png.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // ACTION_SEND with EXTRA_STREAM is how another app shares a file. setClass sends it
        // straight to the studio without resolving an intent filter.
        val share = Intent(Intent.ACTION_SEND).setClass(context, StudioActivityV2::class.java).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(png))
        screen = Robolectric.buildActivity(StudioActivityV2::class.java, share).setup()
        val studio = screen!!.get()
        // The import runs off the main thread; waitFor keeps idling the looper until the editing
        // fragment is in the frame.
        app.waitFor { studio.supportFragmentManager.findFragmentById(R.id.fragmentFrame) is StudioEditingFragment }
        return studio
    }

    /** Next prepares the edited content; the publish screen gets it. */
    private fun StudioActivityV2.next(): StudioMediaContent {
        tap(R.id.tvNext)
        app.waitFor { supportFragmentManager.findFragmentById(R.id.fragmentFrame) is StudioPublishFragment }
        // requireArguments throws if the publish fragment got no arguments, and the !! fails the
        // test if the parcel is missing.
        return supportFragmentManager.findFragmentById(R.id.fragmentFrame)!!.requireArguments()
            .getParcelable(StudioPublishFragment.MEDIA_CONTENT_FOR_PUBLISH_KEY)!!
    }

    @Test
    fun cropAndCaptionAPicture() {
        val studio = openPicture()
        studio.tap(R.id.ivCropMode)
        // The crop rectangle is set directly on the view instead of by dragging handles;
        // ivCropDone then has to take it from the view.
        studio.findViewById<CropView>(R.id.cropView).setCropRect(Rect(100, 50, 500, 350))
        studio.tap(R.id.ivCropDone)
        studio.tap(R.id.ivCaptionMode)
        studio.findViewById<EditText>(R.id.etTopCaptionActive).setText("Monday again")
        studio.tap(R.id.tvSave)

        val edited = studio.next()
        assertEquals(Rect(100, 50, 500, 350), edited.crop!!.cropRect)
        assertEquals("Monday again" to StudioCaptionDirection.TOP, edited.caption!!.text to edited.caption!!.direction)
        val picture = File(edited.uri.path!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The output keeps only the crop: 500 − 100 = 400 wide and 350 − 50 = 300 high.
        assertEquals(400 to 300, picture.width to picture.height)
    }

    /** Cancelled edits are dropped: a cancelled crop and a cancelled caption leave the picture as picked. */
    @Test
    fun cancelledEditsAreNotApplied() {
        val studio = openPicture()
        studio.tap(R.id.ivCropMode)
        studio.findViewById<CropView>(R.id.cropView).setCropRect(Rect(100, 50, 500, 350))
        studio.tap(R.id.ivCropCancel)
        studio.tap(R.id.ivCaptionMode)
        studio.findViewById<EditText>(R.id.etTopCaptionActive).setText("Monday again")
        studio.tap(R.id.tvCancel)

        val edited = studio.next()
        // Pairing the values lets one assertion report both the missing crop and the unapplied
        // caption.
        assertEquals(null to false, edited.crop to edited.isCaptionApplied)
        val picture = File(edited.uri.path!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Nothing was cut, so the file still decodes at the picked 800×600.
        assertEquals(800 to 600, picture.width to picture.height)
    }

    /** A shared video turned silent with the sound button goes to publishing muted. */
    @Test
    fun muteAVideo() {
        app.signIn("lena@example.org", "lena-pass-1")
        val context = RuntimeEnvironment.getApplication()
        // The 64 zero bytes are no playable video; the retriever's answers come from the metadata
        // registered below for each path.
        val mp4 = File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        // What the device's media retriever reads from the clip and from the studio's copy of it.
        for (file in listOf(mp4, File(context.cacheDir, "editing_tempfile"))) {
            val source = DataSource.toDataSource(context, Uri.fromFile(file))
            // Duration is in milliseconds, so 10000 is a ten-second clip at 640×480.
            mapOf(METADATA_KEY_DURATION to "10000", METADATA_KEY_VIDEO_WIDTH to "640", METADATA_KEY_VIDEO_HEIGHT to "480")
                .forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(source, key, value) }
        }
        val share = Intent(Intent.ACTION_SEND).setClass(context, StudioActivityV2::class.java).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(mp4))
        screen = Robolectric.buildActivity(StudioActivityV2::class.java, share).setup()
        val studio = screen!!.get()
        app.waitFor { studio.supportFragmentManager.findFragmentById(R.id.fragmentFrame) is StudioEditingFragment }
        // One tap on the sound button, from the clip's initial state, is expected to give mute =
        // true below.
        studio.tap(R.id.ivSound)
        val edited = studio.next()
        assertEquals("video/mp4" to true, edited.mimeType to edited.mute)
    }
}
