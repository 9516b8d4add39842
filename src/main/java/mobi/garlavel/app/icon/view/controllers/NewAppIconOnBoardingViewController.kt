/*
 * Shows the offer as a dialog fragment that is found by DIALOG_TAG or newly added under it, so a
 * fragment the fragment manager restored, or an earlier attach left, is reused instead of being
 * added twice. The dialog reaches placeIcon only through the actions holder that attach hands it,
 * and detach dismisses it.
 */
package mobi.garlavel.app.icon.view.controllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.icon.view.actions.AppIconOnBoardingActionsHolder
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.di.scope.ActivityScope

/**
 * Presents the app icon placement offer as a card with the icon: "add" asks for the icon
 * placement, "not now" closes it. Shown while the controller is attached.
 */
@ActivityScope
class NewAppIconOnBoardingViewController @Inject constructor(
    private val appIconOnBoardingActionsHolder: AppIconOnBoardingActionsHolder,
    private val activity: FragmentActivity
) : Controller {

    private var dialog: AppIconOnBoardingFragment? = null

    override fun attach() {
        val fragment = (activity.supportFragmentManager.findFragmentByTag(DIALOG_TAG) as? AppIconOnBoardingFragment)
            ?: AppIconOnBoardingFragment().also { it.show(activity.supportFragmentManager, DIALOG_TAG) }
        // Set on every attach, because a fragment the system recreated comes back with this
        // lateinit property unset.
        fragment.actionsHolder = appIconOnBoardingActionsHolder
        dialog = fragment
    }

    override fun detach() {
        // Allowing state loss lets detach run after the activity has saved its state without
        // throwing.
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    /**
     * The fragment manager rebuilds this class through its no-argument constructor, so the holder
     * arrives through a property rather than as a constructor argument.
     */
    class AppIconOnBoardingFragment : AppCompatDialogFragment() {
        lateinit var actionsHolder: AppIconOnBoardingActionsHolder

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.view_new_app_icon_onboarding, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            view.findViewById<View>(R.id.appIconOnBoardingOk).setOnClickListener {
                // The holder is unset if the fragment was recreated and no attach has run since.
                // In that case the tap only closes the dialog.
                if (::actionsHolder.isInitialized) {
                    actionsHolder.placeIcon()
                }
                dismissAllowingStateLoss()
            }
            view.findViewById<View>(R.id.appIconOnBoardingCancel).setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val DIALOG_TAG = "mobi.garlavel.app.icon.view.controllers.NewAppIconOnBoardingViewController.DIALOG_TAG"
    }
}
