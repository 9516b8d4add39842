/*
 * Shows and hides a single indeterminate progress dialog fragment through a two-state machine that
 * starts in HIDE. Attach creates the fragment and enables requests. Show and hide reach the state
 * machine only while attached, and its listener adds or dismisses the fragment on the given
 * FragmentManager. Detach clears the machine and dismisses and drops the fragment, so attach must
 * run again before show has any effect.
 */
package mobi.garlavel.arch.view.commons

import androidx.fragment.app.FragmentManager
import co.`milavia`.bricks.utils.states.StateMachine
import javax.inject.Inject
import mobi.garlavel.fragment.IndeterminateProgressFragment

class ContentProgressDialogController @Inject constructor(fragmentManager: FragmentManager) {
    internal enum class ProgressState {
        SHOW, HIDE
    }

    private val stateChangeListener = StateChangeListener(fragmentManager, this)
    private val stateMachine =
        StateMachine(ProgressState.HIDE, stateChangeListener)
    /**
     * Set only by attach and detach, and null while detached, so the listener has no fragment to
     * act on then.
     */
    internal var progressFragment: IndeterminateProgressFragment? = null
        private set
    private var attached = false

    private class StateChangeListener(
        private val fragmentManager: FragmentManager,
        private val dialogController: ContentProgressDialogController,
    ) : StateMachine.StateChangeListener<ProgressState> {

        @Suppress("TooGenericExceptionCaught")
        override fun onStateChanged(oldState: ProgressState, newState: ProgressState) {
            try {
                if (ProgressState.SHOW == newState) {
                    dialogController.progressFragment?.run {
                        if (!isAdded) {
                            show(this@StateChangeListener.fragmentManager, ContentProgressDialogController::class.java.simpleName)
                        }
                    }
                } else {
                    dialogController.progressFragment?.let { fragment ->
                        if (fragment.isAdded) {
                            fragment.dismissAllowingStateLoss()
                        }
                    }
                }
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    fun attach(isIgnoreBack: Boolean = false) {
        progressFragment = IndeterminateProgressFragment.instance(isIgnoreBack, null)
        attached = true
    }

    fun detach() {
        attached = false
        stateMachine.clear()
        progressFragment?.let { fragment ->
            if (fragment.isAdded) {
                fragment.dismissAllowingStateLoss()
            }
        }
        progressFragment = null
    }

    fun hide(immediately: Boolean = false) {
        if (attached) {
            // Passes 500 as the second argument, or 0 when immediately is true.
            stateMachine.gotoState(ProgressState.HIDE, if (immediately) 0L else 500L)
        }
    }

    fun show(immediately: Boolean = false) {
        if (attached) {
            stateMachine.gotoState(ProgressState.SHOW, if (immediately) 0L else 500L)
        }
    }

    companion object
}
