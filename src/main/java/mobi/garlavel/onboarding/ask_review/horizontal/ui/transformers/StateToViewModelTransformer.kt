/*
 * Builds the ask-review popup's view model from the values the experiment manager reports when it
 * is called. The Unit state it receives is never read.
 */
package mobi.garlavel.onboarding.ask_review.horizontal.ui.transformers

import javax.inject.Inject

import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewExperimentManager
import mobi.garlavel.onboarding.ask_review.horizontal.ui.view.OnboardingAskReviewView

class StateToViewModelTransformer @Inject constructor(
    private val onboardingAskReviewExperimentManager: OnboardingAskReviewExperimentManager,
) : Function1<Unit, OnboardingAskReviewView.Model> {

    /**
     * Each call reads the manager again, so a later call can produce different texts if the
     * manager's values change.
     */
    override fun invoke(state: Unit) = OnboardingAskReviewView.Model(
        isButtonDismissVisible = isDismissAllowed(),
        askReviewText = askReviewText(),
        buttonPositiveText = positiveButtonText(),
        buttonNegativeText = negativeButtonText()
    )

    private fun askReviewText() = onboardingAskReviewExperimentManager.text

    private fun negativeButtonText() = onboardingAskReviewExperimentManager.negativeButtonText

    private fun positiveButtonText() = onboardingAskReviewExperimentManager.positiveButtonText

    /**
     * The dismiss button is shown only when the manager is not blocking: isBlocking true gives
     * isButtonDismissVisible false.
     */
    private fun isDismissAllowed() = !onboardingAskReviewExperimentManager.isBlocking
}
