package mobi.garlavel.util

import mobi.garlavel.rest.content.Comment

object CommentUtils {

    /**
     * The position of the comment with this id, or -1 when the list has none.
     */
    @JvmStatic
    fun findComment(commentId: String?, comments: List<Comment>?): Int =
        comments?.indexOfFirst { it.id == commentId } ?: -1
}
