package mobi.garlavel.inapp

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import mobi.garlavel.R

object InAppDialogs {

    /**
     * The store took the payment but the backend did not confirm it. onDismiss runs whether the
     * dialog is confirmed or cancelled.
     */
    fun showBackendPurchaseError(activity: Activity, onDismiss: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.iap_purchase_validation_error_dialog_title)
            .setMessage(R.string.iap_purchase_validation_error_dialog_text)
            .setPositiveButton(R.string.general_ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
