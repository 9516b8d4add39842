/*
 * Declares the poll popup's MVI view: it renders a Model, emits UiEvents for clicks and web view
 * callbacks, and takes Commands outside the render path.
 */
package mobi.garlavel.gallery_new.poll_popup.ui.view

import com.arkivanov.mvikotlin.core.view.MviView

interface PollPopupView : MviView<PollPopupView.Model, PollPopupView.UiEvent> {

    data class Model(
        val url: String,
        val isLoading: Boolean,
        val isError: Boolean,
        val loadAttempt: Int
    )

    sealed class UiEvent {
        object OnCloseClicked : UiEvent()
        object OnRetryClicked : UiEvent()
        data class OnWebViewHasError(val url: String) : UiEvent()
        data class OnWebViewSuccessLoad(val url: String) : UiEvent()
        /**
         * scrollY is the page's vertical scroll offset in pixels, reported on each scroll change.
         */
        data class OnWebViewScrolledByY(val scrollY: Int) : UiEvent()
    }

    /**
     * One-shot actions, kept out of Model so the diff renderer never replays them.
     */
    sealed class Command {
        object DestroyWebView : Command()
        object Exit : Command()
    }

    fun handleCommand(command: Command)
}
