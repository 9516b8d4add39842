/*
 * Watches the comment-to-edit LiveData of the comments manager and moves focus to the input
 * whenever a comment is set. attach starts an observeForever that only detach removes.
 */
package mobi.garlavel.comments.controllers

import androidx.lifecycle.Observer
import javax.inject.Inject
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment

/**
 * Editing a comment: while one is edited the input has focus; stopping clears the input.
 */
@FragmentScope
class CommentEditingController @Inject constructor(
    private val commentsManager: CommentsManager,
    private val inputFocusController: CommentsInputFocusController
) {

    private var viewHolder: CommentsInputViewHolder? = null

    /**
     * A null value, which means no comment is being edited, changes nothing here.
     */
    private val editObserver = Observer<Comment?> { comment ->
        if (comment != null) {
            inputFocusController.focusInput(true)
        }
    }

    fun attach(commentsInputViewHolder: CommentsInputViewHolder) {
        viewHolder = commentsInputViewHolder
        commentsManager.getCommentToEditData().observeForever(editObserver)
    }

    fun detach() {
        commentsManager.getCommentToEditData().removeObserver(editObserver)
        viewHolder = null
    }

    fun stopEditing() {
        // The value is cleared only when a comment is being edited, so observers get no needless
        // null update.
        if (commentsManager.commentToEdit != null) {
            commentsManager.setCommentToEdit(null)
        }
    }
}
