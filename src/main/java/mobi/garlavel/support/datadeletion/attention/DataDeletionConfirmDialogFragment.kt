/*
 * Shows the confirm step of a data deletion request and turns its three outcomes into listener
 * calls: the positive button, the negative button, or a cancel by back or an outside tap. The
 * listener is looked up at each outcome, not when the dialog is built. The companion's show() adds
 * the dialog under one fixed tag and skips adding it when that tag is already present or the
 * manager's state is saved.
 */
package mobi.garlavel.support.datadeletion.attention

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import mobi.garlavel.R

/**
 * Warns that a data deletion request deletes the account and everything in it, and asks to confirm.
 * The answer goes to the listener set on it, else to the parent fragment when that listens.
 */
class DataDeletionConfirmDialogFragment : DialogFragment() {

    private var dataDeletionConfirmListener: DataDeletionConfirmListener? = null

    fun setDataDeletionConfirmListener(listener: DataDeletionConfirmListener?) {
        dataDeletionConfirmListener = listener
    }

    /**
     * The set listener is a plain field and is not restored when the fragment is recreated, so
     * after that only a listening parent fragment gets the answer.
     */
    private val listener: DataDeletionConfirmListener?
        get() = dataDeletionConfirmListener ?: parentFragment as? DataDeletionConfirmListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.data_deletion_confirm_title)
            .setMessage(R.string.data_deletion_confirm_message)
            .setPositiveButton(R.string.data_deletion_confirm_positive) { _, _ -> listener?.onConfirmed() }
            .setNegativeButton(R.string.data_deletion_confirm_negative) { _, _ -> listener?.onCanceled() }
            .create()

    /**
     * Back and outside taps come here, not to the button callbacks.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onClosed()
    }

    override fun onDestroy() {
        // Cleared before destruction, so the dialog keeps no reference to the listener once it is
        // gone.
        dataDeletionConfirmListener = null
        super.onDestroy()
    }

    companion object {
        private val TAG = DataDeletionConfirmDialogFragment::class.java.name

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // Committing after the state is saved would throw. A found tag means a dialog is
            // already shown, so a second tap adds no copy.
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
            DataDeletionConfirmDialogFragment().show(fragmentManager, TAG)
        }
    }
}
