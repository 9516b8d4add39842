package mobi.garlavel.comments.dialogs

import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.dialog.DialogController

/**
 * Shows the comment actions sheet in the fragment it is attached to.
 */
@FragmentScope
class CommentsBottomSheetDialogController @Inject constructor() : DialogController<NewCommentsBottomSheetDialog>(),
    NewCommentsBottomSheetDialog.OnDismissListener {

    override fun createDialog(): NewCommentsBottomSheetDialog {
        return NewCommentsBottomSheetDialog().also {
            it.setOnDismissListener(this)
        }
    }

    /**
     * Params must be set before showDialog, because the dialog reads them when its view is
     * created.
     */
    fun show(params: CommentsBottomSheetDialogParameters) {
        prepareDialog()
        dialogFragment!!.initialize(params)
        showDialog()
    }

    override fun getDialogTag(): String = DIALOG_TAG

    override fun onDismiss() {
        dismiss()
    }

    companion object {
        private const val DIALOG_TAG = "commentsBottomSheetDialog"
    }
}
