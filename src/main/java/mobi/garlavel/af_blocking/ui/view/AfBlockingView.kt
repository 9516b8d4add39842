/*
 * Contract for the blocking screen: it renders a progress-visibility model and runs one-off
 * commands, currently FinishView, through handleCommand.
 */
package mobi.garlavel.af_blocking.ui.view

import com.arkivanov.mvikotlin.core.view.MviView

interface AfBlockingView : MviView<AfBlockingView.Model, AfBlockingView.Event> {

    data class Model(
        val isProgressVisible: Boolean
    )

    sealed class Event

    sealed class Command {
        object FinishView : Command()
    }

    fun handleCommand(command: Command)
}
