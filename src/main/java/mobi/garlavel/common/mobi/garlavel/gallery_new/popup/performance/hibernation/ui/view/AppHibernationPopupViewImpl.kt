/*
 * Android view for the hibernation popup. It labels a switch and reports each tap both to a
 * callback and as a click event. It mirrors the grant flag onto the switch, and turns commands
 * into dismissal or a system intent for managing unused app restrictions. Every side effect goes
 * through the constructor lambdas, so the host decides how to launch the intent and close the
 * popup.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.IntentCompat
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import mobi.garlavel.R
import mobi.garlavel.util.kotlin.fastLazy

class AppHibernationPopupViewImpl(
    private val rootView: View,
    private val onTapped: () -> Unit,
    private val requestPermission: (Intent) -> Unit,
    private val dismiss: () -> Unit
) :
    BaseMviView<AppHibernationPopupView.Model, AppHibernationPopupView.UiEvent>(), AppHibernationPopupView {
    private val tvPermissionText by fastLazy { rootView.findViewById<TextView>(R.id.tvPermissionText) }
    private val itemSwitch by fastLazy { rootView.findViewById<SwitchCompat>(R.id.itemSwitch) }

    /**
     * Runs at construction, so rootView must already hold both views, which are looked up here.
     */
    init {
        tvPermissionText.setText(R.string.app_hibernation_permission_switch_name)
        itemSwitch.setOnClickListener { handleItemClick() }
    }

    private fun handleItemClick() {
        // The host callback fires before the event is dispatched to listeners of this view.
        onTapped.invoke()
        dispatch(AppHibernationPopupView.UiEvent.OnItemClicked)
    }

    override val renderer: ViewRenderer<AppHibernationPopupView.Model> by fastLazy {
        diff<AppHibernationPopupView.Model> {
            // Compare checks the live switch instead of the previous model. For example, isGranted
            // true with the switch already checked returns true, and setChecked is not called.
            diff(
                get = AppHibernationPopupView.Model::isGranted,
                // skip the update when the switch already shows the new state
                compare = { _, isGranted -> itemSwitch.isChecked == isGranted },
                set = itemSwitch::setChecked
            )
        }
    }

    override fun handleCommand(command: AppHibernationPopupView.Command) {
        when (command) {
            AppHibernationPopupView.Command.Exit -> dismiss.invoke()
            is AppHibernationPopupView.Command.RequestPermission -> {
                // A new intent is built for each command, from the root view's context and that
                // context's package name.
                requestPermission.invoke(createUnusedAppRestrictionsIntent())
            }
        }
    }

    private fun createUnusedAppRestrictionsIntent(): Intent {
        val context = rootView.context
        return IntentCompat.createManageUnusedAppRestrictionsIntent(context, context.packageName)
    }
}
