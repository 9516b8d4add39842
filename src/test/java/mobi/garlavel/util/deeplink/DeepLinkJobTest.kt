package mobi.garlavel.util.deeplink

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import mobi.garlavel.R
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.profile.OtherProfileFragment
import mobi.garlavel.splash.StartActivity
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 4: a link to the app opens the screen it names (the content, a profile) through StartActivity and the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class DeepLinkJobTest {

    private val app = AppBackend()
    private var menu: ActivityController<MenuActivity>? = null

    @After
    fun stop() {
        menu?.pause()?.stop()
        app.stop()
    }

    /** Opens [link] as the system does (the activity its filter names), then the main screen it forwards to, until [shown] holds for its screen. */
    private fun open(link: String, shown: (Fragment) -> Boolean): Fragment {
        val context = RuntimeEnvironment.getApplication()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        assertEquals(StartActivity::class.java.name, context.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val start = Robolectric.buildActivity(StartActivity::class.java, view).create().get()
        // What StartActivity's controller does once the app is initialised.
        start.startIntentHandler.get().processIntent(start.intent)
        menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        val fragments = menu!!.get().supportFragmentManager
        app.waitFor { fragments.fragments.firstOrNull()?.let(shown) == true }
        return fragments.fragments.first()
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun contentAndProfileLinksOpenTheirScreens() {
        open("garlavel://content?cid=c4") {
            it.arguments?.getParcelable<MonoGalleryIntentInfo>(NewFeaturedFragment.ARG_INTENT_INFO_NEW_FEATURED)?.contentId == "c4"
        }
        menu!!.pause().stop()

        // The profile the backend has for that nick.
        open("garlavel://profile?name=kai") { it is OtherProfileFragment && "kai" in (it.view?.texts() ?: emptyList()) }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun linkWithoutItsSubjectIsRefused() {
        open("garlavel://profile") { it is NewFeaturedFragment }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_deeplinking_malformed_link), ShadowToast.getTextOfLatestToast())
    }
}
