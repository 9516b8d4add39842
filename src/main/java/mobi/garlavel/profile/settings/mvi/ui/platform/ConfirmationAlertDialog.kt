/*
 * Confirmation dialog that forwards the base dialog's positive and negative button hooks to an
 * optional Callback, while createArguments packs the title, message and button texts into its
 * argument bundle.
 */
package mobi.garlavel.profile.settings.mvi.ui.platform

import android.os.Bundle
import androidx.core.os.bundleOf
import mobi.garlavel.fragment.AlertDialogFragment

/**
 * Simple AlertDialog for confirmation of any action.
 */
class ConfirmationAlertDialog : AlertDialogFragment() {

    /**
     * While null, button presses do nothing; a plain field is not restored, so a recreated dialog
     * starts without a callback.
     */
    var callback: Callback? = null

    override fun onNegativeClicked() {
        callback?.onNegativeClicked()
    }

    override fun onPositiveClicked() {
        callback?.onPositiveClicked()
    }

    interface Callback {
        fun onPositiveClicked()
        fun onNegativeClicked()
    }

    companion object {

        fun createArguments(title: String?, message: String, positiveText: String, negativeText: String): Bundle =
            bundleOf(
                ARG_TITLE to title,
                ARG_MESSAGE to message,
                ARG_POSITIVE to positiveText,
                ARG_NEGATIVE to negativeText,
            )
    }
}
