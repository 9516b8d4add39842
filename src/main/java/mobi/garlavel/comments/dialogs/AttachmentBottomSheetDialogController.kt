/*
 * Shows the attachment bottom sheet through DialogController: it creates the sheet with itself as
 * dismiss listener, hands it the parameters and then shows it. When the sheet is dismissed, the
 * controller dismisses too.
 */
package mobi.garlavel.comments.dialogs

import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.dialog.DialogController

@FragmentScope
class AttachmentBottomSheetDialogController @Inject constructor() : DialogController<CommentAttachmentBottomSheetDialog>(),
    CommentAttachmentBottomSheetDialog.OnDismissListener {

    override fun createDialog(): CommentAttachmentBottomSheetDialog {
        return CommentAttachmentBottomSheetDialog().also {
            it.setOnDismissListener(this)
        }
    }

    fun show(params: AttachmentBottomSheetDialogParameters) {
        // prepareDialog must run first so dialogFragment is non-null. initialize must come before
        // showDialog because the sheet reads the parameters in onCreateView.
        prepareDialog()
        val dialogFragment = dialogFragment!!
        dialogFragment.initialize(params)
        showDialog()
    }

    override fun getDialogTag(): String = DIALOG_TAG

    override fun onDismiss() {
        dismiss()
    }

    companion object {
        private const val DIALOG_TAG = "attachmentBottomSheetDialog"
    }
}
