/*
 * Drives the comments panel of MenuActivity's first Featured post the way a user would, and checks
 * each UI action against the backend's comment list read directly over REST. omar posts a seed
 * comment. lena then opens the activity, taps the first feed item's comment button, and waits for
 * the panel fragment under the gallery fragment. The helpers row, send and act find a row by its
 * text, type and send, or open a row's actions sheet and tap one action, idling the main looper
 * after each tap. Assertions poll with app.waitFor until both the backend and the panel show the
 * change.
 */
package mobi.garlavel.comments

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.dialog.AbuseBottomSheetDialog
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.CommentResponse
import mobi.garlavel.rest.content.CommentsFeedImpl
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.RepliesFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest.Comments
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.laidOutRows
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The comments screen: the comments of a Featured post, opened with the post's comment button;
 * post, reply, edit, delete, smile at and report a comment there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class CommentsScreenJobTest {

    private val app = AppBackend()
    private var screen: ActivityController<MenuActivity>? = null

    @After
    fun stop() {
        // The activity is wound down before the backend it talks to is stopped.
        screen?.pause()?.stop()?.destroy()
        app.stop()
    }

    /**
     * Reads up to 50 comments of the given post straight from the backend, bypassing the screen.
     */
    private fun comments(post: String) =
        app.await<CommentsFeedImpl> { s, cb -> Comments.getComments(s, "list", post, 50, null, null, null, null, null, cb) }.ok().getList()

    /** The rows of the comments list, laid out as on a phone's screen. */
    private fun Fragment.rows(): List<View> {
        // The list is laid out at 720 by 1280 through laidOutRows; row() searches only the views
        // returned here.
        return requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView).laidOutRows(720, 1280)
    }

    /**
     * Matches the whole commentText, so Mine is braver does not match a row reading Mine is braver
     * still. It returns null while no row shows the text, which the waitFor loops rely on.
     */
    private fun Fragment.row(text: String): View? = rows().firstOrNull { it.findViewById<TextView>(R.id.commentText)?.text?.toString() == text }

    private fun Fragment.send(text: String) {
        requireView().findViewById<EditText>(R.id.addCommentEditView).setText(text)
        requireView().findViewById<View>(R.id.commentSendButton).performClick()
        // Runs what the click posted to the main thread before the caller checks anything.
        ShadowLooper.idleMainLooper()
    }

    /** Taps the row of this comment and, in its actions sheet, the action. */
    private fun Fragment.act(text: String, action: Int) {
        // !! fails the test if no laid-out row shows the text.
        row(text)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The actions sheet sits in the panel's child fragment manager under this tag, and is
        // there only after the idle above.
        val sheet = childFragmentManager.findFragmentByTag("commentsBottomSheetDialog") as DialogFragment
        sheet.requireView().findViewById<View>(action).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun commentsOfAFeaturedPost() {
        // omar writes the comment lena will later see, smile at, reply to and report.
        app.signIn("omar@example.org", "omar-pass-1")
        // The first Featured post; the test then expects the activity's feed to show this post at
        // position 0.
        val post = app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Feeds.getFeatured(s, "featured", 20, null, "featured", null, null, false, cb) }.ok().getList().first().id
        app.await<CommentResponse> { s, cb -> Comments.addComment(s, "add", post, "Cucumbers are scary", null, null, "comments", null, cb) }.ok()
        app.signIn("lena@example.org", "lena-pass-1")
        // setup() creates, starts and resumes the activity, now signed in as lena.
        screen = Robolectric.buildActivity(MenuActivity::class.java).setup()
        val gallery = screen!!.get().supportFragmentManager.findFragmentById(R.id.fragmentFrame)!!
        val feed = gallery.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Position 0 has a view holder only once the feed has loaded and been laid out.
        app.waitFor { feed.findViewHolderForAdapterPosition(0) != null }
        feed.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.textViewCommentsFullscreen).performClick()
        // The panel slides up over some frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The panel is a child of the gallery fragment, not of the activity.
        val panel = gallery.childFragmentManager.findFragmentByTag("COMMENTS_FRAGMENT_TAG")!!
        app.waitFor { panel.row("Cucumbers are scary") != null }
        val text = { m: Comment -> m.text }

        // A blank comment is not sent: the send button stays off and a tap sends nothing.
        val sendButton = panel.requireView().findViewById<View>(R.id.commentSendButton)
        // Two spaces count as blank. The checks below show the button not activated, the backend
        // still holding one comment, and no toast.
        panel.send("  ")
        assertEquals(false, sendButton.isActivated)
        assertEquals(listOf("Cucumbers are scary"), comments(post).map(text))
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        panel.send("Mine is braver")
        // Waits until the backend holds both comments and the panel shows the new row.
        app.waitFor { comments(post).size == 2 && panel.row("Mine is braver") != null }

        panel.row("Cucumbers are scary")!!.findViewById<View>(R.id.commentSmile).performClick()
        // The backend's smile count for omar's comment reaching 1 confirms the tap was sent.
        app.waitFor { comments(post).single { it.text == "Cucumbers are scary" }.num.smiles == 1 }

        // Read before replying, because getReplies needs the parent comment's id.
        val omars = comments(post).single { it.text == "Cucumbers are scary" }
        // Reply in the actions sheet makes the next send a reply to omar's comment rather than a
        // new top-level comment.
        panel.act("Cucumbers are scary", R.id.commentsBottomSheetReply)
        panel.send("They are")
        // A lambda, so each waitFor pass reads the replies afresh.
        val replies = { app.await<RepliesFeed> { s, cb -> Comments.getReplies(s, "replies", post, omars.id, 50, null, null, null, null, null, cb) }.ok().getList().map(text) }
        app.waitFor { replies() == listOf("They are") }

        // Edit makes the next send replace this comment's text. sorted() is used because only the
        // set of texts is checked, not their order.
        panel.act("Mine is braver", R.id.commentsBottomSheetEdit)
        panel.send("Mine is braver still")
        app.waitFor { comments(post).map(text).sorted() == listOf("Cucumbers are scary", "Mine is braver still") && panel.row("Mine is braver still") != null }

        panel.act("Cucumbers are scary", R.id.commentsBottomSheetAbuse)
        // Report opens an AbuseBottomSheetDialog whose root holds the reasons; the child at index
        // 1 is tapped as the chosen reason.
        val reasons = panel.childFragmentManager.fragments.filterIsInstance<AbuseBottomSheetDialog>().single().requireView() as ViewGroup
        reasons.getChildAt(1).performClick()
        // The expected toast text is read from the app's resources.
        val reported = RuntimeEnvironment.getApplication().getString(R.string.comments_comment_action_abuse_notification)
        app.waitFor { ShadowToast.getTextOfLatestToast() == reported }

        panel.act("Mine is braver still", R.id.commentsBottomSheetDelete)
        // Delete asks first; tapping the positive button of the dialog tagged commentsDeleteDialog
        // confirms, after which only omar's comment remains.
        val confirm = panel.childFragmentManager.findFragmentByTag("commentsDeleteDialog") as DialogFragment
        (confirm.dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitFor { comments(post).map(text) == listOf("Cucumbers are scary") }
    }
}
