package mobi.garlavel.comments

import mobi.garlavel.rest.content.Comment

/**
 * Told what the delete dialog confirmed: one comment, or the comments selected for mass delete.
 */
interface CommentsDeleteListener {
    fun onDelete(comment: Comment)

    fun onMassDelete()
}
