/*
 * Applies purchase messages to the store state: the loading and error flags, the set of purchase
 * ids already viewed, and the purchases grouped by day.
 */
package mobi.garlavel.shop.impl.purchases.domain

import com.arkivanov.mvikotlin.core.store.Reducer
import java.util.Date
import javax.inject.Inject
import mobi.garlavel.shop.impl.domain.ProductOperation
import mobi.garlavel.shop.impl.util.getDateWithDayAccuracy
import mobi.garlavel.shop.impl.util.mergeReduce

class PurchasesReducer @Inject constructor() : Reducer<PurchasesStore.State, PurchasesStore.Message> {

    override fun PurchasesStore.State.reduce(msg: PurchasesStore.Message): PurchasesStore.State =
        when (msg) {
            is PurchasesStore.Message.ShowError -> copy(isLoading = false, error = msg.throwable)
            PurchasesStore.Message.ShowLoading -> copy(isLoading = true, error = null)
            is PurchasesStore.Message.ShowPurchases -> withNewPurchases(newPurchases = msg.purchases)
            is PurchasesStore.Message.UpdatePurchasesViewedId -> copy(purchasesViewedId = purchasesViewedId + msg.visiblePurchasesId)
        }

    /**
     * New operations are merged into the existing groups instead of replacing them, and loading
     * and error are reset.
     */
    private fun PurchasesStore.State.withNewPurchases(newPurchases: List<ProductOperation>): PurchasesStore.State =
        copy(
            purchases = groupTransactionsByDate(
                oldGroupedTransactions = purchases,
                newTransactions = newPurchases
            ),
            isLoading = false,
            error = null
        )

    private fun groupTransactionsByDate(
        oldGroupedTransactions: Map<Date, List<ProductOperation>>,
        newTransactions: List<ProductOperation>
    ): Map<Date, List<ProductOperation>> {
        // Example: old {D: [x]} and new [x2 with x's id, y] on day D give (x, x2, y).distinctBy
        // id, which is [x, y]. The stored x wins because distinctBy keeps the first occurrence.
        val converted = newTransactions.groupBy { getDateWithDayAccuracy(it.time) }
        return oldGroupedTransactions.mergeReduce(converted) { oldTransactions, newTransactions ->
            (oldTransactions + newTransactions).distinctBy { it.id }
        }
    }
}
