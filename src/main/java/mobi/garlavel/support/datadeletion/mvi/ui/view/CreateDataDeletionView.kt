/*
 * Contract of the data deletion request screen: it renders a Model, emits UiEvents and runs
 * Commands. The model carries ready texts, visibility and enable flags, and the e-mail field's
 * state. The events carry only taps and the current e-mail text, which may be null.
 */
package mobi.garlavel.support.datadeletion.mvi.ui.view

import com.arkivanov.mvikotlin.core.view.MviView
import mobi.garlavel.view.MultifunctionalEditText

interface CreateDataDeletionView : MviView<CreateDataDeletionView.Model, CreateDataDeletionView.UiEvent> {

    data class Model(
        val deletionRequestTitle: String,
        val deletionRequestDesc: String,
        val isEmailVisible: Boolean,
        val isButtonCreateRequestEnable: Boolean,
        val emailError: String,
        val deletionRequestWithAuthVisibility: Boolean,
        val multifunctionalEditTextState: MultifunctionalEditText.State
    )

    sealed class UiEvent {
        object BtnCreateRequestClicked : UiEvent()
        object TvDeletionRequestWithoutAuthClicked : UiEvent()
        data class CurrentEmailChanged(val email: String?) : UiEvent()
        object PositiveClicked : UiEvent()
        object NegativeClicked : UiEvent()
    }

    /**
     * One-shot actions the view runs directly, kept out of Model so the renderers never replay
     * them.
     */
    sealed class Command {
        object ShowProgress : Command()
        object HideProgress : Command()
        object ShowAttentionFragment : Command()
        object ShowSuccessRequestFragment : Command()
        object ShowFailRequestFragment : Command()
        data class ShowSnackbar(val message: String) : Command()
    }

    /**
     * Called once for each command as it arrives, apart from rendering the model.
     */
    fun handleCommand(command: Command)
}
