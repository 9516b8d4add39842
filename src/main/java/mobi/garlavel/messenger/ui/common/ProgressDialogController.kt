/*
 * Keeps at most one progress dialog per controller: showDialog builds and shows it only when none
 * is showing and the activity is not finishing, and hideDialog dismisses it and forgets it.
 */
package mobi.garlavel.messenger.ui.common

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject
import mobi.garlavel.R

/**
 * The blocking progress dialog of the chat screens: shown while a request runs, not cancelable.
 */
class ProgressDialogController @Inject constructor(private val activity: Activity) {

    private var dialog: AlertDialog? = null

    fun showDialog() {
        // A second call while the dialog is showing keeps the first one, so repeated calls do not
        // stack dialogs.
        if (dialog?.isShowing == true || activity.isFinishing) {
            return
        }
        dialog = AlertDialog.Builder(activity, R.style.Theme_GarlaVel_Dialog_Progress_Blue)
            .setView(R.layout.progress_dialog)
            .setCancelable(false)
            .create()
            .also {
                it.setCanceledOnTouchOutside(false)
                it.show()
            }
    }

    fun hideDialog() {
        dialog?.dismiss()
        // Cleared so the next showDialog builds a fresh dialog.
        dialog = null
    }
}
