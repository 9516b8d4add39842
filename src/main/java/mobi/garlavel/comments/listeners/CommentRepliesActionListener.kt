package mobi.garlavel.comments.listeners

/**
 * Told when the replies counter of a comment is tapped.
 */
interface CommentRepliesActionListener<T> {
    fun onRepliesClick(item: T)
}
