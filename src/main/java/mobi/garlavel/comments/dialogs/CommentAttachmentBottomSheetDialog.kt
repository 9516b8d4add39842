/*
 * A bottom sheet offering mention, my-meme and reaction actions. Each click reports a result code
 * to the parent fragment, which must implement NewCommentsDialogListener, and then dismisses the
 * sheet. Parameters come from initialize, are saved to the instance state and are read back after
 * recreation. The mention action is hidden once three mentions are attached. The sheet's width
 * comes from a dimension. A layout listener expands it fully, and dismissal is forwarded to the
 * OnDismissListener.
 */
package mobi.garlavel.comments.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.view.OnLayoutChangeListenerAdapter
import co.`milavia`.bricks.utils.view.oneShot
import co.`milavia`.bricks.views.compat.TextViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobi.garlavel.R

class CommentAttachmentBottomSheetDialog : BottomSheetDialogFragment() {

    @BindView(R.id.comments_attachment_bottom_sheet_mention)
    protected lateinit var mentionLayout: View

    private var unbinder: Unbinder? = null
    private var onDismissListener: OnDismissListener? = null
    private lateinit var params: AttachmentBottomSheetDialogParameters
    /**
     * The same instance is added in onViewCreated and removed in onDestroyView.
     */
    private val layoutChangeListener = BottomSheetLayoutListener(this).oneShot()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            val width = requireContext().resources.getDimensionPixelSize(R.dimen.bottom_sheet_width)
            // A positive dimension fixes the width. Zero or less falls back to MATCH_PARENT, so a
            // zero dimension gives a full-width sheet.
            window!!.setLayout(if (width > 0) width else ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.comments_attachment_bottom_sheet, container, false)
        unbinder = ButterKnife.bind(this, view)
        // This must run before params is read below. Without saved state, params must already be
        // set by initialize, or the lateinit read throws.
        restoreParams(savedInstanceState)
        view.findViewById<TextViewCompat>(R.id.comments_attachment_bottom_sheet_my_meme).setText(R.string.comments_attachment_menu_action_my_video)
        // With 2 mentions the action is visible. With 3 or more it is hidden.
        ViewUtils.setViewVisibility(mentionLayout, params.attachedMentionCount < 3)
        return view
    }

    override fun onDestroyView() {
        requireView().removeOnLayoutChangeListener(layoutChangeListener)
        unbinder!!.unbind()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This is called after the framework's own handling, so the controller learns of every
        // dismissal, including swipes and outside taps.
        onDismissListener?.onDismiss()
    }

    override fun onResume() {
        super.onResume()
        val width = requireContext().resources.getDimensionPixelSize(R.dimen.bottom_sheet_width)
        // The width is applied again on resume with the same rule as onCreateDialog.
        dialog!!.window!!.setLayout(if (width > 0) width else ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved value lets restoreParams recover params when the fragment is recreated without
        // initialize being called.
        outState.putParcelable(EXTRA_PARAMS, params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.addOnLayoutChangeListener(layoutChangeListener)
    }

    private fun getDialogListener(): NewCommentsDialogListener {
        // The cast throws if there is no parent fragment or it does not implement the listener.
        return parentFragment as NewCommentsDialogListener
    }

    private fun closeWithResult(resultCode: Int) {
        getDialogListener().dialogClosed(resultCode, null)
        // The result is delivered with null data before dismissing. The state-loss variant still
        // dismisses after the instance state has been saved.
        dismissAllowingStateLoss()
    }

    private fun restoreParams(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            params = savedInstanceState.getParcelable(EXTRA_PARAMS)!!
        }
    }

    @OnClick(R.id.comments_attachment_bottom_sheet_mention)
    fun onMentionClicked() {
        closeWithResult(DIALOG_CODE_ATTACHMENT_MENTION)
    }

    @OnClick(R.id.comments_attachment_bottom_sheet_my_meme)
    fun onMyMemeClicked() {
        closeWithResult(DIALOG_CODE_ATTACHMENT_MY_MEME)
    }

    @OnClick(R.id.comments_attachment_bottom_sheet_reaction)
    fun onReactionClicked() {
        closeWithResult(DIALOG_CODE_ATTACHMENT_REACTION)
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    fun initialize(params: AttachmentBottomSheetDialogParameters) {
        this.params = params
    }

    private class BottomSheetLayoutListener(private val bottomSheetDialogFragment: BottomSheetDialogFragment) : OnLayoutChangeListenerAdapter() {
        override fun onLayoutChange(view: View) {
            // Nothing is done until the fragment's dialog exists as a BottomSheetDialog.
            val bottomSheetDialog = bottomSheetDialogFragment.dialog as? BottomSheetDialog ?: return
            val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            // The sheet opens fully expanded, and a peek height of zero means there is no partly
            // open stop.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
        }
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    companion object {
        /**
         * Distinct result codes passed to dialogClosed so the parent can tell which action was
         * chosen.
         */
        const val DIALOG_CODE_ATTACHMENT_MENTION = 10001
        const val DIALOG_CODE_ATTACHMENT_MY_MEME = 10002
        const val DIALOG_CODE_ATTACHMENT_REACTION = 10003

        private const val EXTRA_PARAMS = "attachment.dialog.params"
    }
}
