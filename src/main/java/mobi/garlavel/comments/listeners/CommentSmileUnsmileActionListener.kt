package mobi.garlavel.comments.listeners

/**
 * Told when the smile or unsmile button of a comment is tapped.
 */
interface CommentSmileUnsmileActionListener<T> {
    fun onSmileClick(item: T)

    fun onUnsmileClick(item: T)
}
