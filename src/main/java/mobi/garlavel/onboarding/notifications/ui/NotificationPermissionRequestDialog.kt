package mobi.garlavel.onboarding.notifications.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import mobi.garlavel.R
import mobi.garlavel.onboarding.notifications.ui.view.NotificationsFrequencyView

/**
 * The app's own request to show notifications, used where the system prompt cannot ask. Its
 * answer goes to [eventDispatcher], which the screen's view sets (again after recreation).
 */
class NotificationPermissionRequestDialog : AppCompatDialogFragment() {

    var eventDispatcher: ((NotificationsFrequencyView.Event) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.notification_permission_request_title)
            .setMessage(R.string.notification_permission_request_message)
            .setPositiveButton(R.string.notification_permission_request_allow) { _, _ ->
                eventDispatcher?.invoke(NotificationsFrequencyView.Event.FakePermissionAllowed)
            }
            .setNegativeButton(R.string.notification_permission_request_deny) { _, _ ->
                eventDispatcher?.invoke(NotificationsFrequencyView.Event.FakePermissionDenied)
            }
            .create()
    }
}
