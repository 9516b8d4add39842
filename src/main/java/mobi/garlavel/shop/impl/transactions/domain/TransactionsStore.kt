/*
 * Defines the contract of the transactions screen store: view intents, the internal messages from
 * executor to reducer, the parcelable state with day-grouped transactions, and one-shot labels.
 */
package mobi.garlavel.shop.impl.transactions.domain

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import mobi.garlavel.shop.impl.domain.WalletTransaction
import java.util.Date

interface TransactionsStore: Store<TransactionsStore.Intent, TransactionsStore.State, TransactionsStore.Label> {
    /**
     * isLoading defaults to true, so the state shows loading before the first ShowLoading arrives.
     */
    @Parcelize
    data class State (
        val transactions: Map<Date, List<WalletTransaction>> = mapOf(),
        val error: Throwable? = null,
        val isLoading: Boolean = true
    ): Parcelable

    sealed interface Message {
        object ShowLoading: Message
        class ShowError(val throwable: Throwable): Message
        class ShowTransactions(val transactions: List<WalletTransaction>): Message
    }

    sealed interface Intent {
        object OnViewCreated: Intent
        object ReloadPageClicked: Intent
    }

    sealed interface Label {
        object ShowNetworkError: Label
    }
}
