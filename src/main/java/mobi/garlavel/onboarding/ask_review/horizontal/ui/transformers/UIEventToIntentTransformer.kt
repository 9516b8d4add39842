/*
 * Maps each popup button event to the store intent of the same button, and is passed to the
 * controller as a plain function for Flow.map.
 */
package mobi.garlavel.onboarding.ask_review.horizontal.ui.transformers

import javax.inject.Inject
import mobi.garlavel.onboarding.ask_review.horizontal.store.OnboardingAskReviewStore
import mobi.garlavel.onboarding.ask_review.horizontal.ui.view.OnboardingAskReviewView

class UIEventToIntentTransformer @Inject constructor() :
    Function1<OnboardingAskReviewView.UiEvent, OnboardingAskReviewStore.Intent> {

    /**
     * The when is exhaustive over the sealed event class, so a new event fails to compile until it
     * gets an intent here.
     */
    override fun invoke(event: OnboardingAskReviewView.UiEvent): OnboardingAskReviewStore.Intent = when (event) {
        OnboardingAskReviewView.UiEvent.PositiveClicked -> OnboardingAskReviewStore.Intent.OnPositiveButtonTapped
        OnboardingAskReviewView.UiEvent.NegativeClicked -> OnboardingAskReviewStore.Intent.OnNegativeButtonTapped
        OnboardingAskReviewView.UiEvent.DismissClicked -> OnboardingAskReviewStore.Intent.OnDismissButtonTapped
    }
}
