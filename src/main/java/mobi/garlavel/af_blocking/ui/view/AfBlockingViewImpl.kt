package mobi.garlavel.af_blocking.ui.view

import android.view.View
import androidx.fragment.app.DialogFragment
import com.arkivanov.mvikotlin.core.view.BaseMviView
import mobi.garlavel.R
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions

/**
 * A progress over the onboarding while the app waits; finishing closes the dialog and moves the
 * onboarding on.
 */
class AfBlockingViewImpl(
    rootView: View,
    private val dialogFragment: DialogFragment,
    private val onboardingScreenInteractions: OnboardingScreenInteractions
) : BaseMviView<AfBlockingView.Model, AfBlockingView.Event>(), AfBlockingView {

    private val progressView: View = rootView.findViewById(R.id.afBlockingProgress)

    override fun render(model: AfBlockingView.Model) {
        progressView.visibility = if (model.isProgressVisible) View.VISIBLE else View.GONE
    }

    override fun handleCommand(command: AfBlockingView.Command) {
        when (command) {
            AfBlockingView.Command.FinishView -> finish()
        }
    }

    private fun finish() {
        // A dialog already dismissed (for example after recreation) does not complete the step
        // twice.
        if (!dialogFragment.isAdded) return
        dialogFragment.dismissAllowingStateLoss()
        onboardingScreenInteractions.screenCompleted()
    }
}
