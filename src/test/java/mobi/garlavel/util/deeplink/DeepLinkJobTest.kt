package mobi.garlavel.util.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.gallery.explore.tag.TagGridFragment
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.gallery_new.explore.tag.NewTagGalleryFragment
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.profile.OtherProfileFragment
import mobi.garlavel.rest.content.CommentResponse
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest.Comments
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest.Search
import mobi.garlavel.splash.StartActivity
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.laidOutRows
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
import java.time.Duration

/** A link to the app opens the screen it names (the content, a comment, a tag, a profile) through StartActivity and the main screen. */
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

    /** What a screen shows, its lists laid out as on a phone's screen. */
    private fun View.texts(): List<String> = when (this) {
        is RecyclerView -> laidOutRows(720, 1280).flatMap { it.texts() }
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun contentAndProfileLinksOpenTheirScreens() {
        // omar's clip (c7) comes first, before lena's newer one
        open("garlavel://content?cid=c7") {
            it.arguments?.getParcelable<MonoGalleryIntentInfo>(NewFeaturedFragment.ARG_INTENT_INFO_NEW_FEATURED)?.contentId == "c7" &&
                it.view?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0)
                    ?.itemView?.findViewById<TextView>(R.id.authorNick)?.text?.toString() == "omar"
        }
        menu!!.pause().stop()

        // The profile the backend has for that nick.
        open("garlavel://profile?name=kai") { it is OtherProfileFragment && "kai" in (it.view?.texts() ?: emptyList()) }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /** What the comments panel of Featured shows, a moment later (the panel slides up over some frames). */
    private fun comments(featured: Fragment): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return featured.childFragmentManager.findFragmentByTag("COMMENTS_FRAGMENT_TAG")?.view?.texts() ?: emptyList()
    }

    @Test
    fun commentLinkOpensThePostsCommentsAtTheCommentOrItsReply() {
        app.signIn("omar@example.org", "omar-pass-1")
        val post = app.await<GarlaVelFeed> { s, cb -> Search.searchContentByTag(s, "tag", "code", 20, null, null, cb) }.ok().getList().single().id
        val comment = app.await<CommentResponse> { s, cb -> Comments.addComment(s, "add", post, "Green at last", null, null, "comments", null, cb) }.ok()
        app.signIn("lena@example.org", "lena-pass-1")
        val reply = app.await<CommentResponse> { s, cb -> Comments.addReplyToComment(s, "reply", post, comment.id, "Ship it", null, null, "comments", null, cb) }.ok()

        // Kai's post first, its comments open at omar's comment.
        var featured = open("garlavel://comment?cid=$post&id=${comment.id}") { it is NewFeaturedFragment && "Green at last" in comments(it) }
        val first = featured.requireView().findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("kai", first.findViewById<TextView>(R.id.authorNick).text.toString())
        menu!!.pause().stop()

        // At the reply: the comment with its replies opened.
        featured = open("garlavel://comment?cid=$post&id=${comment.id}&reply=${reply.id}") { it is NewFeaturedFragment && "Ship it" in comments(it) }
        assertEquals(true, "Green at last" in comments(featured))
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /** The tiles of a grid, laid out as on a phone's screen. */
    private fun tiles(grid: Fragment): List<View> {
        val list = grid.view?.findViewById<RecyclerView>(R.id.contentView) ?: return emptyList()
        return list.laidOutRows(720, 1280).filter { it.findViewById<View>(R.id.thumb) != null }
    }

    @Test
    fun tagLinkOpensTheTagsFeed() {
        app.signIn("lena@example.org", "lena-pass-1")
        // The stand-in holds one post tagged code, kai's.
        val grid = open("garlavel://tag?name=code") { it is TagGridFragment && tiles(it).isNotEmpty() }
        assertEquals(true, "#code" in grid.requireView().texts())
        assertEquals(1, tiles(grid).size)

        // Its tile opens the post in the tag's gallery.
        tiles(grid).single().performClick()
        val fragments = menu!!.get().supportFragmentManager
        app.waitFor {
            val gallery = fragments.fragments.firstOrNull { it is NewTagGalleryFragment }?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            gallery?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.authorNick)?.text?.toString() == "kai"
        }
        assertEquals(1, fragments.fragments.first { it is NewTagGalleryFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun linkWithoutItsSubjectIsRefused() {
        open("garlavel://profile") { it is NewFeaturedFragment }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_deeplinking_malformed_link), ShadowToast.getTextOfLatestToast())
    }
}
