/*
 * Shows the legacy shortcut onboarding as an alert dialog while the controller is attached. attach
 * creates and shows the dialog fragment (or takes the one restored by the system) and hands it the
 * actions holder; detach dismisses it. The
 * positive button asks for icon placement through the holder.
 */
package mobi.garlavel.app.icon.view.controllers

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.icon.view.actions.AppIconOnBoardingActionsHolder
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.di.scope.ActivityScope

/**
 * Legacy: Presents app icon placement dialog
 */
@ActivityScope
class OldAppIconOnBoardingViewController @Inject constructor(
        private val appIconOnBoardingActionsHolder: AppIconOnBoardingActionsHolder,
        private val activity: FragmentActivity
) : Controller {

    /**
     * Set only in attach, so calling detach without a prior attach throws.
     */
    private lateinit var dialog: AppIconOnBoardingDialogFragment

    override fun attach() {
        val existing = activity.supportFragmentManager.findFragmentByTag(DIALOG_TAG) as? AppIconOnBoardingDialogFragment
        val fragment = existing ?: AppIconOnBoardingDialogFragment()
        // Passed as a field rather than through fragment arguments; the positive button reads it
        // when pressed.
        fragment.actionsHolder = appIconOnBoardingActionsHolder
        if (existing == null) {
            fragment.show(activity.supportFragmentManager, DIALOG_TAG)
        }
        dialog = fragment
    }

    override fun detach() {
        // Allowing state loss keeps the dismissal from throwing when the activity has already
        // saved its state.
        dialog.dismissAllowingStateLoss()
    }

    class AppIconOnBoardingDialogFragment : AppCompatDialogFragment() {
        lateinit var actionsHolder: AppIconOnBoardingActionsHolder

        /**
         * Needs the fragment to be attached to an activity. Cancel just closes the dialog, while
         * OK calls placeIcon and the alert closes by default.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
                AlertDialog.Builder(activity!!)
                        .setTitle(R.string.app_launcher_icon_onboarding_title)
                        .setNegativeButton(R.string.app_launcher_icon_onboarding_cancel) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                        .setPositiveButton(R.string.app_launcher_icon_onboarding_ok) { _, _ ->
                            if (::actionsHolder.isInitialized) {
                                actionsHolder.placeIcon()
                            }
                        }
                        .setView(R.layout.view_old_app_icon_onboarding_dialog)
                        .setMessage(R.string.app_launcher_icon_onboarding_description)
                        .create()
    }

    companion object {
        const val DIALOG_TAG = "mobi.garlavel.app.icon.view.controllers.OldAppIconOnBoardingViewController.DIALOG_TAG"
    }
}
