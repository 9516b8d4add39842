/*
 * A clickable text span for one comment content link, opened by the three ids carried in the link.
 * On click it goes to the action listener when one was given; without one, it builds an intent
 * with Navigator for the comments gallery and starts it from the clicked view's context.
 */
package mobi.garlavel.comments

import android.content.ActivityNotFoundException
import android.text.style.URLSpan
import android.view.View
import co.`milavia`.bricks.Assert
import mobi.garlavel.app.Navigator
import mobi.garlavel.comments.listeners.CommentContentActionListener
import mobi.garlavel.comments.models.ContentLink

class ContentLinkSpan(val link: ContentLink, private val actionListener: CommentContentActionListener?) :
    URLSpan(link.url) {

    /**
     * Overrides URLSpan's click, so link.url is not opened here; it only sets the span's URL.
     */
    override fun onClick(widget: View) {
        val listener = actionListener
        if (listener != null) {
            listener.onContentClick(link.contentId, link.targetContentId, link.commentId)
        } else {
            val context = widget.context
            val intent = Navigator.navigateToCommentsGallery(
                context,
                link.contentId,
                link.targetContentId,
                link.commentId
            )
            // A missing target activity is reported through Assert.fail rather than crashing.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Assert.fail("Activity was not found for intent, $intent")
            }
        }
    }
}
