package mobi.garlavel.comments.listeners

import mobi.garlavel.rest.content.User

/**
 * Told when a link to a profile inside a comment is clicked.
 */
interface CommentProfileActionListener {
    fun onProfileClick(user: User)
}
