package mobi.garlavel.comments

import mobi.garlavel.rest.content.Comment

/**
 * The mass selection of the comments list as the rows see it: the selection state (1 while
 * selecting) and whether a comment is selected.
 */
interface CommentsSelectionStateProvider {
    fun getState(): Int

    fun isCommentSelected(comment: Comment): Boolean
}
