/*
 * Defines the contract for the rewarded-ad dialog view: it emits UiEvents through MviView, renders
 * no model (Unit), and carries out one-shot Commands given to handleCommand.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.ui.view

import com.arkivanov.mvikotlin.core.view.MviView

interface StudioAdRewardedView : MviView<Unit, StudioAdRewardedView.UiEvent> {

    fun handleCommand(command: StudioAdRewardedView.Command)

    sealed class UiEvent {
        object ButtonTimerClicked : UiEvent()
        object ButtonCancelClicked : UiEvent()
        object TimerAdFinished : UiEvent()
    }

    /**
     * StateToCommandTransformer produces only Exit, OpenStudioScreen and ShowAdRewarded; the timer
     * and hide commands do not come from it.
     */
    sealed class Command {
        object Exit : Command()
        object OpenStudioScreen : Command()
        object ShowAdRewarded : Command()
        object StartTimerShowAd : Command()
        object CancelTimerShowAd : Command()
        object HideDialog : Command()
    }
}
