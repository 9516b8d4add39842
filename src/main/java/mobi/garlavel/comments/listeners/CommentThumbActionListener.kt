package mobi.garlavel.comments.listeners

/**
 * Told when the thumb of the commented post is tapped.
 */
interface CommentThumbActionListener<T> {
    fun onThumbClick(item: T)
}
