package mobi.garlavel.comments.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.comments.CommentEditCriterion

/**
 * The actions sheet of one comment: reply, report, delete, open the author's profile, select
 * several comments, edit. Which of them show depends on the params. The chosen action goes to the
 * parent fragment, which must implement NewCommentsDialogListener, with the comment.
 */
class NewCommentsBottomSheetDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var commentEditCriterion: CommentEditCriterion

    private var onDismissListener: OnDismissListener? = null
    private lateinit var params: CommentsBottomSheetDialogParameters

    fun initialize(params: CommentsBottomSheetDialogParameters) {
        this.params = params
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.comments_bottom_sheet, container, false)
        // initialize is not called again after recreation, so the saved state holds the params
        // then.
        savedInstanceState?.getParcelable<CommentsBottomSheetDialogParameters>(EXTRA_PARAMS)?.let { params = it }
        val comment = params.comment
        val usable = !comment.isDeleted && !comment.isAbused

        bindAction(view, R.id.commentsBottomSheetReply, DIALOG_CODE_REPLY,
            usable && params.isContentFeatured && !params.isFromMyComments)
        bindAction(view, R.id.commentsBottomSheetAbuse, DIALOG_CODE_ABUSE,
            usable && !params.isCommentAuthor)
        bindAction(view, R.id.commentsBottomSheetDelete, DIALOG_CODE_DELETE,
            !comment.isDeleted && (params.isCommentAuthor || params.isContentAuthor))
        bindAction(view, R.id.commentsBottomSheetProfile, DIALOG_CODE_PROFILE,
            !params.isCommentAuthor && comment.user != null)
        bindAction(view, R.id.commentsBottomSheetSelect, DIALOG_CODE_SELECT,
            params.isContentAuthor && !params.isFromMyComments)
        bindAction(view, R.id.commentsBottomSheetEdit, DIALOG_CODE_EDIT,
            usable && params.isCommentAuthor && !params.isFromMyComments && commentEditCriterion.isCommentEditEnabled())
        return view
    }

    private fun bindAction(root: View, id: Int, code: Int, visible: Boolean) {
        val view = root.findViewById<View>(id)
        ViewUtils.setViewVisibility(view, visible)
        view.setOnClickListener { closeWithResult(code) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_PARAMS, params)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
    }

    /**
     * The result is reported before dismissing; dismissAllowingStateLoss avoids an exception when
     * a tap lands after the state was saved.
     */
    private fun closeWithResult(resultCode: Int) {
        (parentFragment as NewCommentsDialogListener).dialogClosed(resultCode, params.comment)
        dismissAllowingStateLoss()
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    companion object {
        private const val EXTRA_PARAMS = "NewCommentsBottomSheetDialog.PARAMS"

        const val DIALOG_CODE_REPLY = 1
        const val DIALOG_CODE_ABUSE = 2
        const val DIALOG_CODE_DELETE = 3
        const val DIALOG_CODE_PROFILE = 4
        const val DIALOG_CODE_SELECT = 5
        const val DIALOG_CODE_EDIT = 6
    }
}
