/*
 * Checks the Featured feed's retry after a clip download fails. The backend first refuses clips,
 * so the first item shows its not-loaded stub. After clips are served again, a tap on the stub
 * must download the clip into a cache file whose bytes match the served clip, and the stub must
 * hide.
 */
package mobi.garlavel.gallery_new

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.net.URL
import mobi.garlavel.R
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import mobi.garlavel.util.cache.getCacheFileName
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A clip whose download fails leaves its Featured item with "Content could not be loaded. Tap
 * to try again"; the tap downloads the clip again, into the app's media cache, and the error goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ClipRetryJobTest {

    private val app = AppBackend()

    @After
    fun stop() = app.stop()

    @Test
    fun tryAgainDownloadsTheClipAgain() {
        // While this is false the backend refuses clip downloads, so the first clip cannot load.
        app.store.clipsServed = false
        val screen = Robolectric.buildActivity(MenuActivity::class.java).setup()
        try {
            val gallery = screen.get().supportFragmentManager.findFragmentById(R.id.fragmentFrame) as NewGalleryFragment
            app.waitFor { gallery.currentContent != null }
            val first = gallery.currentContent!!
            val feed = gallery.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
            // The lookup runs on each call, because the holder at position 0 can be rebound and a
            // view found once could go stale.
            val tryAgain = { feed.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.gallery_not_loaded_stub) }
            app.waitFor { tryAgain()?.isShown == true }

            app.store.clipsServed = true
            tryAgain()!!.performClick()
            // The expected bytes come straight from the backend: the clip's media host is replaced
            // by the backend's own host, and the file is read there.
            val clip = URL(first.url.replace(app.backend.mediaHost(), app.backend.host())).readBytes()
            // Searches each subdirectory of the cache dir for the file named by getCacheFileName
            // from the clip's id and load URL. The result is null until some subdirectory has it
            // as a regular file.
            val cached = { screen.get().cacheDir.listFiles()!!.map { File(it, first.id.getCacheFileName(first.loadUrl)) }.firstOrNull { it.isFile } }
            // Both conditions must hold together: the cached file has reached the clip's full
            // length and the stub is hidden again.
            app.waitFor { cached()?.length() == clip.size.toLong() && tryAgain()?.isShown == false }
            assertArrayEquals(clip, cached()!!.readBytes())
        } finally {
            // Runs even when a wait or an assertion fails, so the activity is torn down before the
            // next test.
            screen.pause().stop().destroy()
        }
    }
}
