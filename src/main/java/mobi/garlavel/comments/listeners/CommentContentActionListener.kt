package mobi.garlavel.comments.listeners

/**
 * Told when a link to a post inside a comment is clicked.
 */
interface CommentContentActionListener {
    fun onContentClick(contentId: String, targetContentId: String, commentId: String)
}
