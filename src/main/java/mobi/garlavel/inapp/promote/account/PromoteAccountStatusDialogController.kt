/*
 * Shows and hides a status dialog through a boolean state machine, so a request such as
 * setDialogVisibility(true, 500L) passes a delay along to gotoState before the dialog appears. The
 * machine's listener calls applyVisibility, which creates or dismisses the StatusDialogFragment.
 * setProgress and setSuccess restyle only a dialog that is already shown.
 */
package mobi.garlavel.inapp.promote.account

import co.`milavia`.bricks.extras.activity.BaseActivity
import co.`milavia`.bricks.utils.states.StateMachine
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.fragment.StatusDialogFragment

@ActivityScope
class PromoteAccountStatusDialogController @Inject constructor(
    private val activity: BaseActivity
) : Controller {

    companion object {
        const val SUCCESS_SHOW_TIME_MILLIS = 1000L
        private val PROGRESS_STATE = StatusDialogFragment.State(true, false, 0, R.string.general_processing)
        private val SUCCESS_STATE = StatusDialogFragment.State(false, true,
            R.drawable.ic_complete, R.string.promote_account_popup_success)
    }

    /**
     * Set only while the dialog is shown, so setProgress or setSuccess called before a show, or
     * after a hide, does nothing.
     */
    private var dialogFragment: StatusDialogFragment? = null
    /**
     * Starts hidden (false), and each reported change passes the new value to applyVisibility.
     */
    private val visibilityStateMachine = StateMachine(false, object : StateMachine.StateChangeListener<Boolean> {
        override fun onStateChanged(oldState: Boolean, newState: Boolean) {
            applyVisibility(newState)
        }
    })

    override fun attach() {
        // no operations
    }

    override fun detach() {
        // Apply a still-pending delayed hide right away so clearing the machine does not drop
        // it.
        visibilityStateMachine.pendingState?.takeIf { !it }?.let(::applyVisibility)
        visibilityStateMachine.clear()
    }

    fun setDialogVisibility(isVisible: Boolean, delayMillis: Long = 0L) {
        visibilityStateMachine.gotoState(isVisible, delayMillis)
    }

    fun setProgress() {
        dialogFragment?.setState(PROGRESS_STATE)
    }

    fun setSuccess() {
        dialogFragment?.setState(SUCCESS_STATE)
    }

    /**
     * Each show builds a fresh fragment in place of the held one, and each hide dismisses it and
     * drops the reference.
     */
    private fun applyVisibility(isVisible: Boolean) {
        if (isVisible) {
            dialogFragment = StatusDialogFragment().apply {
                dialogTheme = R.style.Theme_GarlaVel_Dialog_Progress_Blue
            }.also {
                it.showIfNeeded(activity.supportFragmentManager,
                    "mobi.garlavel.inapp.promote.account.popup.PromoteAccountBottomSheetPresenter.PROGRESS_TAG")
            }
        } else {
            dialogFragment?.dismiss()
            dialogFragment = null
        }
    }
}
