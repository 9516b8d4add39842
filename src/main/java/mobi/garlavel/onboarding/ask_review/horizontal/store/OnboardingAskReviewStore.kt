package mobi.garlavel.onboarding.ask_review.horizontal.store

import com.arkivanov.mvikotlin.core.store.Store

/**
 * The ask-review popup has no state of its own: the taps become analytics and the stored answer,
 * and any answer closes the popup.
 */
interface OnboardingAskReviewStore : Store<OnboardingAskReviewStore.Intent, Unit, OnboardingAskReviewStore.Label> {

    sealed class Intent {
        object OnStoreIsLaunched : Intent()
        object OnPositiveButtonTapped : Intent()
        object OnNegativeButtonTapped : Intent()
        object OnDismissButtonTapped : Intent()
    }

    sealed class Label {
        object Exit : Label()
    }
}
