/*
 * Folds executor messages into the transactions screen state, which keeps loaded transactions
 * grouped by day. Loading and error messages only change the flags and leave the groups untouched.
 * New transaction lists are merged into the existing groups rather than replacing them.
 */
package mobi.garlavel.shop.impl.transactions.domain

import com.arkivanov.mvikotlin.core.store.Reducer
import mobi.garlavel.shop.impl.domain.WalletTransaction
import mobi.garlavel.shop.impl.util.getDateWithDayAccuracy
import mobi.garlavel.shop.impl.util.mergeReduce
import java.util.Date
import javax.inject.Inject

class TransactionsReducer @Inject constructor(): Reducer<TransactionsStore.State, TransactionsStore.Message> {
    override fun TransactionsStore.State.reduce(msg: TransactionsStore.Message): TransactionsStore.State {
        return when(msg) {
            is TransactionsStore.Message.ShowLoading -> {
                copy(error = null, isLoading = true)
            }
            is TransactionsStore.Message.ShowTransactions -> {
                applyTransactions(msg.transactions)
            }
            is TransactionsStore.Message.ShowError -> {
                copy(error = msg.throwable, isLoading = false)
            }
        }
    }

    // Groups new transactions by day and merges them into the existing groups, dropping duplicates by id
    private fun mergeTransactions(
        oldGroupedTransactions: Map<Date, List<WalletTransaction>>,
        newTransactions: List<WalletTransaction>
    ): Map<Date, List<WalletTransaction>> {
        // Keys are whatever getDateWithDayAccuracy returns for each timestamp, so transactions
        // sharing a key land in one list, kept in input order.
        val newGroupedTransactions = newTransactions.groupBy { transaction: WalletTransaction ->
            getDateWithDayAccuracy(transaction.timestamp)
        }

        // distinctBy keeps the first entry for each id: an old list [a, b] plus a new list [b, c]
        // gives [a, b, c], with b taken from the list passed as old.
        return oldGroupedTransactions.mergeReduce(newGroupedTransactions) { old, new ->
            (old + new).distinctBy { it.id }
        }
    }

    private fun TransactionsStore.State.applyTransactions(newTransactions: List<WalletTransaction>): TransactionsStore.State {
        return copy(transactions = mergeTransactions(transactions, newTransactions), error = null, isLoading = false)
    }
}
