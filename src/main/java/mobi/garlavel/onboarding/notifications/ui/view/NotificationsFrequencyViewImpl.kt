/*
 * Acts as the MVI view of the screen. The three buttons dispatch frequency events. Controller
 * commands either finish onboarding, launch the system POST_NOTIFICATIONS request, or show an
 * in-app permission dialog. That dialog's events flow through this view's dispatch, because its
 * eventDispatcher is set both on attach and when an existing dialog is found. All binding happens
 * in init, so the root view must already be inflated when this is built.
 */
package mobi.garlavel.onboarding.notifications.ui.view

import android.Manifest
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.arkivanov.mvikotlin.core.view.BaseMviView
import mobi.garlavel.R
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.onboarding.notifications.ui.NotificationPermissionRequestDialog
import mobi.garlavel.util.kotlin.fastLazy

class NotificationsFrequencyViewImpl(
    private val rootView: View,
    private val fragmentManager: FragmentManager,
    private val onboardingScreenInteractions: OnboardingScreenInteractions,
    private val requestPostNotificationsPermissionLauncher: ActivityResultLauncher<String>
) : BaseMviView<Any, NotificationsFrequencyView.Event>(), NotificationsFrequencyView {

    /**
     * Lazy lookups, but init touches all three at once, so they resolve during construction.
     */
    private val lowButton: Button by fastLazy { rootView.findViewById(R.id.lowButton) }
    private val mediumButton: Button by fastLazy { rootView.findViewById(R.id.mediumButton) }
    private val highButton: Button by fastLazy { rootView.findViewById(R.id.highButton) }

    /**
     * Catches dialogs attached later, including ones the fragment manager restores after
     * recreation, and reconnects their events to this view.
     */
    private val fragmentAttachListener = FragmentOnAttachListener { _, fragment ->
        if (fragment is NotificationPermissionRequestDialog) {
            setDialogEventDispatcher(fragment)
        }
    }

    init {
        bindLowButton()
        bindMediumButton()
        bindHighButton()
        registerFragmentAttachListener()
    }

    override fun handleCommand(command: NotificationsFrequencyView.Command) {
        when (command) {
            is NotificationsFrequencyView.Command.FinishView -> finishScreen()
            is NotificationsFrequencyView.Command.RequestPostNotificationsPermissionTiramisu ->
                requestTiramisuPermission()
            is NotificationsFrequencyView.Command.RequestPostNotificationsPermissionFake ->
                showFakePermissionDialog()
        }
    }

    private fun requestTiramisuPermission() {
        // Reports the viewed event before launching. The grant result goes to the controller
        // through the launcher callback, not through this view.
        dispatch(NotificationsFrequencyView.Event.OnTiramisuPermissionDialogViewed)
        requestPostNotificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun showFakePermissionDialog() {
        // Showing a dialog after state is saved would throw, so the command is dropped instead.
        if (fragmentManager.isStateSaved) return

        // The tag lookup prevents a second dialog. A dialog that already exists is only rewired,
        // and its viewed event is not sent again.
        val existingDialog =
            fragmentManager.findFragmentByTag("NotificationPermissionRequestDialog") as? NotificationPermissionRequestDialog
        if (existingDialog != null) {
            setDialogEventDispatcher(existingDialog)
        } else {
            NotificationPermissionRequestDialog().show(fragmentManager, "NotificationPermissionRequestDialog")

            // Sent only when a new dialog is actually shown.
            dispatch(NotificationsFrequencyView.Event.OnFakePermissionDialogViewed)
        }
    }

    private fun setDialogEventDispatcher(dialog: NotificationPermissionRequestDialog) {
        // Replaces any dispatcher from an earlier view instance, so the dialog always reports to
        // the current view.
        dialog.eventDispatcher = ::dispatch
    }

    private fun finishScreen() {
        onboardingScreenInteractions.screenCompleted()
    }

    private fun registerFragmentAttachListener() {
        // Registered immediately so dialogs attached before the view reaches a window are still
        // caught.
        fragmentManager.addFragmentOnAttachListener(fragmentAttachListener)
        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing first keeps the listener from being added twice, since it was already
                // added above.
                fragmentManager.removeFragmentOnAttachListener(fragmentAttachListener)
                fragmentManager.addFragmentOnAttachListener(fragmentAttachListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Detaching unregisters the listener, so the fragment manager stops calling into
                // this view.
                fragmentManager.removeFragmentOnAttachListener(fragmentAttachListener)
            }
        })
    }

    private fun bindHighButton() {
        highButton.setOnClickListener {
            dispatch(NotificationsFrequencyView.Event.HighButtonClicked)
        }
    }

    private fun bindLowButton() {
        lowButton.setOnClickListener {
            dispatch(NotificationsFrequencyView.Event.LowButtonClicked)
        }
    }

    private fun bindMediumButton() {
        mediumButton.setOnClickListener {
            dispatch(NotificationsFrequencyView.Event.MediumButtonClicked)
        }
    }
}
