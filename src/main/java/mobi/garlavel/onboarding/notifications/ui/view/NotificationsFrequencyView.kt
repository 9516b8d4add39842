package mobi.garlavel.onboarding.notifications.ui.view

import android.os.Build
import com.arkivanov.mvikotlin.core.view.MviView
import mobi.garlavel.onboarding.notifications.ui.model.PermissionState

/**
 * The frequency buttons and the permission request that follows a choice. There is no model to
 * render: the screen only sends events and handles commands.
 */
interface NotificationsFrequencyView : MviView<Any, NotificationsFrequencyView.Event> {

    sealed class Event {
        object LowButtonClicked : Event()
        object MediumButtonClicked : Event()
        object HighButtonClicked : Event()
        object OnTiramisuPermissionDialogViewed : Event()
        object OnFakePermissionDialogViewed : Event()
        object FakePermissionAllowed : Event()
        object FakePermissionDenied : Event()
    }

    sealed class Command {
        object FinishView : Command()
        object RequestPostNotificationsPermissionTiramisu : Command()
        object RequestPostNotificationsPermissionFake : Command()

        companion object {
            /**
             * From Android 13 on, a permission not refused before is asked with the system prompt;
             * below 13, or once the user refused it, the app's own dialog asks.
             */
            @Suppress("FunctionName")
            fun RequestNotificationPermission(permissionState: PermissionState): Command =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permissionState != PermissionState.DENIED) {
                    RequestPostNotificationsPermissionTiramisu
                } else {
                    RequestPostNotificationsPermissionFake
                }
        }
    }

    fun handleCommand(command: Command)
}
