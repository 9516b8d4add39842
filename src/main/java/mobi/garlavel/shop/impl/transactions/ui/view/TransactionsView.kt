/*
 * Defines the screen's MVI view contract: a model holding the list rows to render, a reload event
 * from the user, and one-off commands such as snackbar messages.
 */
package mobi.garlavel.shop.impl.transactions.ui.view

import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.view.MviView
import mobi.garlavel.common.adapterdelegates.ListItem

interface TransactionsView : MviView<TransactionsView.Model, TransactionsView.UiEvent> {

    fun handleCommand(command: Command)

    class Model(val items: List<ListItem>)

    sealed interface UiEvent {
        object ReloadPageClicked : UiEvent
    }

    sealed interface Command {
        class ShowSnackBar(@StringRes val stringRes: Int) : Command
    }
}
