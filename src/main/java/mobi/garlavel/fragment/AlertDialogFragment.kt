package mobi.garlavel.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * An alert with a title, a message and two buttons, all taken from the arguments (ARG_* keys; the
 * title may be missing). Subclasses act on the buttons.
 */
abstract class AlertDialogFragment : DialogFragment() {

    abstract fun onPositiveClicked()

    abstract fun onNegativeClicked()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle.EMPTY
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getString(ARG_POSITIVE)) { _, _ -> onPositiveClicked() }
            .setNegativeButton(args.getString(ARG_NEGATIVE)) { _, _ -> onNegativeClicked() }
            .create()
    }

    companion object {
        const val ARG_TITLE = "mobi.garlavel.fragment.AlertDialogFragment.TITLE"
        const val ARG_MESSAGE = "mobi.garlavel.fragment.AlertDialogFragment.MESSAGE"
        const val ARG_POSITIVE = "mobi.garlavel.fragment.AlertDialogFragment.POSITIVE"
        const val ARG_NEGATIVE = "mobi.garlavel.fragment.AlertDialogFragment.NEGATIVE"
    }
}
