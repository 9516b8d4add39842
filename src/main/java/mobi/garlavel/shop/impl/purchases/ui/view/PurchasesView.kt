/*
 * Declares the purchases screen's MVI contract. The Model is rendered as a list of items, one-off
 * Commands go through handleCommand outside the model, and UiEvents flow out toward the store.
 */
package mobi.garlavel.shop.impl.purchases.ui.view

import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.view.MviView
import mobi.garlavel.common.adapterdelegates.ListItem

interface PurchasesView : MviView<PurchasesView.Model, PurchasesView.UiEvent> {

    fun handleCommand(command: Command)

    class Model(val items: List<ListItem>)

    interface Command {
        class ShowSnackBar(@StringRes val stringRes: Int) : Command
        class CopyCode(val code: String) : Command
        object RemoveListeners : Command
    }

    sealed interface UiEvent {
        /**
         * Events nested under WithoutThrottle can be told apart by type from the other events;
         * only the visibility update lives here.
         */
        sealed class WithoutThrottle : UiEvent {
            class PurchasesVisibilityUpdated(val visiblePurchasesId: List<String>) : WithoutThrottle()
        }
        class CopyCodeClicked(val id: String) : UiEvent
        object ReloadPageClicked : UiEvent
    }
}
