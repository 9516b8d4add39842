package mobi.garlavel.comments.listeners

/**
 * Told when a comment row is tapped or long-pressed.
 */
interface CommentActionsListener<T> {
    fun onItemClick(item: T)

    fun onLongItemClick(item: T)
}
