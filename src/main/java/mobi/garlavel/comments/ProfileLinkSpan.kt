/*
 * A URL span for a profile mention. Its click goes to the given action listener or, without one,
 * starts the profile intent that the Navigator builds for the link's user.
 */
package mobi.garlavel.comments

import android.content.ActivityNotFoundException
import android.text.style.URLSpan
import android.view.View
import co.`milavia`.bricks.Assert
import mobi.garlavel.app.Navigator
import mobi.garlavel.comments.listeners.CommentProfileActionListener
import mobi.garlavel.comments.models.ProfileLink

/**
 * The superclass gets link.url as its URL, and only onClick is changed.
 */
class ProfileLinkSpan(val link: ProfileLink, private val actionListener: CommentProfileActionListener?) :
    URLSpan(link.url) {

    /**
     * A supplied listener takes precedence. Without one, the span opens the user's profile itself.
     */
    override fun onClick(widget: View) {
        val listener = actionListener
        if (listener != null) {
            listener.onProfileClick(link.user)
        } else {
            val context = widget.context
            val intent = Navigator.navigateToProfile(context, link.user)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Assert.fail("Activity was not found for intent, $intent")
            }
        }
    }
}
