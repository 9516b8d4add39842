package mobi.garlavel.comments.listeners

/**
 * Told when the author's avatar of a comment is tapped.
 */
interface CommentAvatarActionListener<T> {
    fun onAvatarClick(item: T)
}
