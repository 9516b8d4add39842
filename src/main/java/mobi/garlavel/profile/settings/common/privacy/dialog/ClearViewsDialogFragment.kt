/*
 * Asks the user to confirm clearing views with a Yes/No alert. Both buttons share one listener.
 * Only Yes calls the registered ClearViewedDialogListener, and after either button the dialog
 * drops the listener and dismisses itself, allowing state loss.
 */
package mobi.garlavel.profile.settings.common.privacy.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import mobi.garlavel.R

class ClearViewsDialogFragment : DialogFragment() {

    private val clickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener(this::onButtonClicked)

    var clearListener: ClearViewedDialogListener? = null

    private fun onButtonClicked(di: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            clearListener?.onClearConfirmed()
        }
        // Cleared after any button, so a later callback needs clearListener to be set again.
        clearListener = null
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to an activity.
        val activity = activity!!
        return AlertDialog.Builder(activity)
            .setMessage(R.string.profile_settings_privacy_clear_views_confirm_dialog_title)
            .setPositiveButton(R.string.general_yes, clickListener)
            .setNegativeButton(R.string.general_no, clickListener)
            .create()
    }

    interface ClearViewedDialogListener {
        fun onClearConfirmed()
    }

    companion object {
        val TAG = ClearViewsDialogFragment::class.java.simpleName
    }
}
