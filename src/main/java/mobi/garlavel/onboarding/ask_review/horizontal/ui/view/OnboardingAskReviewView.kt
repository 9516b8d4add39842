/*
 * Defines the MVI view contract of the popup. The view renders a Model, emits one UiEvent per
 * button tap, and takes one-off Commands that are not part of the rendered state.
 */
package mobi.garlavel.onboarding.ask_review.horizontal.ui.view

import com.arkivanov.mvikotlin.core.view.MviView

interface OnboardingAskReviewView : MviView<OnboardingAskReviewView.Model, OnboardingAskReviewView.UiEvent> {

    data class Model(
        val isButtonDismissVisible: Boolean,
        val askReviewText: String,
        val buttonPositiveText: String,
        val buttonNegativeText: String
    )

    sealed class UiEvent {
        object PositiveClicked : UiEvent()
        object NegativeClicked : UiEvent()
        object DismissClicked : UiEvent()
    }

    sealed class Command {
        object Exit : Command()
    }

    fun handleCommand(command: Command)
}
