/*
 * Handles the ask-review store's intents on the main dispatcher with no state, since every state
 * type is Unit. Launching the store only logs a view event. Each of the three button intents logs
 * its own event, marks the prompt as answered, and publishes Label.Exit. Dismissing therefore
 * counts as an answer, just like yes or no.
 */
package mobi.garlavel.onboarding.ask_review.horizontal.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewAnalytics
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewExperimentManager
import mobi.garlavel.onboarding.ask_review.horizontal.store.OnboardingAskReviewStore.Intent
import mobi.garlavel.onboarding.ask_review.horizontal.store.OnboardingAskReviewStore.Label
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class OnboardingAskReviewExecutor(
    private val analytics: OnboardingAskReviewAnalytics,
    private val onboardingAskReviewExperimentManager: OnboardingAskReviewExperimentManager,
    dispatchersProvider: CoroutinesDispatchersProvider,
) : CoroutineExecutor<Intent, Unit, Unit, Unit, Label>(
    dispatchersProvider.mainDispatcher
) {
    /**
     * getState is unused because the state is Unit. The when covers OnStoreIsLaunched and the
     * three button intents.
     */
    override fun executeIntent(intent: Intent, getState: () -> Unit) {
        when (intent) {
            Intent.OnStoreIsLaunched -> handleStoreLaunched()

            Intent.OnDismissButtonTapped -> handleDismissTapped()
            Intent.OnPositiveButtonTapped -> handleYesTapped()
            Intent.OnNegativeButtonTapped -> handleNoTapped()
        }
    }

    private fun handleStoreLaunched() {
        analytics.trackAskReviewViewed()
    }

    /**
     * The answer is saved before Exit is published. A visibility check made while Exit is being
     * handled therefore already sees the prompt as answered and reports it as no longer needed.
     */
    private fun handleDismissTapped() {
        analytics.trackAskReviewDismissTapped()
        onboardingAskReviewExperimentManager.onboardingAskReviewGetAnswer()
        publish(Label.Exit)
    }

    private fun handleYesTapped() {
        analytics.trackAskReviewYesTapped()
        onboardingAskReviewExperimentManager.onboardingAskReviewGetAnswer()
        publish(Label.Exit)
    }

    private fun handleNoTapped() {
        analytics.trackAskReviewNoTapped()
        onboardingAskReviewExperimentManager.onboardingAskReviewGetAnswer()
        publish(Label.Exit)
    }
}
