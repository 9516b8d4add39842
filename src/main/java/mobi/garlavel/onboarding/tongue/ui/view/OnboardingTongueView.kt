/*
 * Defines the MVI contract for a language-choice onboarding screen. A render Model flows into the
 * view and UiEvents flow out through MviView. Command is a separate channel that is delivered by
 * calling handleCommand.
 */
package mobi.garlavel.onboarding.tongue.ui.view

import com.arkivanov.mvikotlin.core.view.MviView
import mobi.garlavel.onboarding.tongue.ui.model.LanguageUiModel

interface OnboardingTongueView : MviView<OnboardingTongueView.Model, OnboardingTongueView.UiEvent> {
    data class Model(
        val titleText: String,
        val subTitleText: String,
        val maxCountChooseLanguage: Int,
        val buttonContinueText: String,
        val languages: List<LanguageUiModel>,
        val isButtonContinueEnabled: Boolean,
        val buttonContinueTextColor: Int,
    )

    sealed class UiEvent {
        class LanguageClicked(val language: LanguageUiModel) : UiEvent()
        object ContinueClicked : UiEvent()
        object BackClicked : UiEvent()
    }

    /**
     * Commands are one-shot actions handed to handleCommand rather than state kept in Model.
     */
    sealed class Command {
        object Exit : Command()
    }

    fun handleCommand(command: Command)
}
