/*
 * The controller calls initialize before showing the dialog. The comment and the flag go into the
 * fragment's arguments, onCreateDialog reads them back to pick the message, and the positive
 * button hands that same comment to onConfirmed.
 */
package mobi.garlavel.comments.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import mobi.garlavel.R
import mobi.garlavel.comments.CommentsDeleteListener
import mobi.garlavel.rest.content.Comment

/**
 * Asks to confirm deleting one comment (the comment in the arguments) or the selected comments
 * (no comment). A confirmation goes to the parent fragment.
 */
class CommentsDeleteDialog : DialogFragment() {

    /**
     * These values go into the arguments rather than fields because the fragment manager restores
     * arguments when it recreates the dialog. A null comment selects the mass-delete form.
     */
    fun initialize(comment: Comment?, isMyComment: Boolean) {
        arguments = Bundle().apply {
            putParcelable(ARG_COMMENT, comment)
            putBoolean(ARG_IS_MY_COMMENT, isMyComment)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val comment = arguments?.getParcelable<Comment>(ARG_COMMENT)
        val isMyComment = arguments?.getBoolean(ARG_IS_MY_COMMENT) ?: false
        // The null test comes first, so a mass delete ignores isMyComment. For example, a comment
        // with isMyComment true gives comments_delete_my_confirm.
        val message = when {
            comment == null -> R.string.comments_delete_selected_confirm
            isMyComment -> R.string.comments_delete_my_confirm
            else -> R.string.comments_delete_confirm
        }
        return AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(R.string.comments_action_delete) { _: DialogInterface, _: Int -> onConfirmed(comment) }
            .setNegativeButton(R.string.general_no, null)
            .create()
    }

    private fun onConfirmed(comment: Comment?) {
        // A parent fragment that does not implement the listener drops the confirmation with no
        // callback.
        val listener = parentFragment as? CommentsDeleteListener ?: return
        if (comment == null) {
            listener.onMassDelete()
        } else {
            listener.onDelete(comment)
        }
    }

    private companion object {
        const val ARG_COMMENT = "comment"
        const val ARG_IS_MY_COMMENT = "is_my_comment"
    }
}
