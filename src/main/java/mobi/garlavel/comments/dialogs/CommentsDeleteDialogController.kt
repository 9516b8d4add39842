package mobi.garlavel.comments.dialogs

import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.dialog.DialogController
import mobi.garlavel.rest.content.Comment

/**
 * Shows the delete confirmation of one comment or of the selected ones. The answer goes to the
 * parent fragment, which implements CommentsDeleteListener.
 */
@FragmentScope
class CommentsDeleteDialogController @Inject constructor() : DialogController<CommentsDeleteDialog>() {

    override fun createDialog(): CommentsDeleteDialog = CommentsDeleteDialog()

    /**
     * isMyComment: the user deletes their own comment rather than one under their post.
     */
    fun showSingle(comment: Comment, isMyComment: Boolean) {
        dismiss()
        prepareDialog()
        dialogFragment!!.initialize(comment, isMyComment)
        showDialog()
    }

    fun showMultiple() {
        dismiss()
        prepareDialog()
        dialogFragment!!.initialize(null, false)
        showDialog()
    }

    override fun getDialogTag(): String = DIALOG_TAG

    companion object {
        private const val DIALOG_TAG = "commentsDeleteDialog"
    }
}
