/*
 * Handles purchases-screen intents. It loads the user's product operations from ShopRepository
 * into the store and reports analytics for screen views, card views and code copies. It also
 * publishes one-shot labels for copying a code and for network errors. State changes only through
 * dispatched Messages, which the reducer applies, while labels go to the UI. Reloading the page
 * uses the same loading path as the first screen creation.
 */
package mobi.garlavel.shop.impl.purchases.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import mobi.garlavel.common.extensions.withTimeoutAndContext
import mobi.garlavel.shop.api.di.ShopAnalyticsProvider
import mobi.garlavel.shop.impl.data.getShopProductType
import mobi.garlavel.shop.impl.domain.ProductOperation
import mobi.garlavel.shop.impl.remote.repository.ShopRepository

internal class PurchasesExecutor(
    private val repository: ShopRepository,
    private val analyticsProvider: ShopAnalyticsProvider
) : CoroutineExecutor<PurchasesStore.Intent, Unit, PurchasesStore.State, PurchasesStore.Message, PurchasesStore.Label>() {

    override fun executeIntent(intent: PurchasesStore.Intent, getState: () -> PurchasesStore.State) {
        when (intent) {
            PurchasesStore.Intent.OnViewCreated -> onViewCreated()
            is PurchasesStore.Intent.PurchasesVisibilityUpdated -> onPurchasesVisibilityUpdated(getState, intent.visiblePurchasesId)
            is PurchasesStore.Intent.CopyCodeClicked -> onCopyCodeClicked(intent.id, getState())
            PurchasesStore.Intent.ReloadPageClicked -> loadPurchases()
        }
    }

    /**
     * Searches every date group for the id. An unknown id returns without sending analytics or
     * publishing a label.
     */
    private fun onCopyCodeClicked(id: String, state: PurchasesStore.State) {
        val operation: ProductOperation = state.purchases.values.flatten().firstOrNull { it.id == id } ?: return
        analyticsProvider.walletPurchasedCardCopyTapped(
            type = operation.productType.getShopProductType(),
            id = operation.id,
            name = operation.name,
            cost = operation.price.toFloat()
        )
        publish(PurchasesStore.Label.CopyCode(operation.code))
    }

    /**
     * Example: viewed {a} and visible [a, b] logs only b. The whole visible list is then
     * dispatched, and the reducer's set union gives {a, b}. An id with no matching operation gets
     * no analytics but is still marked as viewed. State is read once, before the loop.
     */
    private fun onPurchasesVisibilityUpdated(getState: () -> PurchasesStore.State, visiblePurchasesId: List<String>) {
        val state: PurchasesStore.State = getState()
        val purchasesViewedId: Set<String> = state.purchasesViewedId

        visiblePurchasesId.forEach { purchaseId ->
            if (!purchasesViewedId.contains(purchaseId)) {
                val operation: ProductOperation = state.purchases.values.flatten().firstOrNull { it.id == purchaseId } ?: return@forEach
                analyticsProvider.walletPurchasedCardViewed(
                    type = operation.productType.getShopProductType(),
                    id = purchaseId,
                    name = operation.name,
                    cost = operation.price.toFloat()
                )
            }
        }
        dispatch(PurchasesStore.Message.UpdatePurchasesViewedId(visiblePurchasesId))
    }

    private fun onViewCreated() {
        analyticsProvider.walletPurchasesScreenViewed()
        loadPurchases()
    }

    /**
     * ShowLoading is dispatched first, so the reducer sets the loading flag and clears any earlier
     * error. A failure both stores the error in state and publishes a network-error label for the
     * UI.
     */
    private fun loadPurchases() {
        scope.launch {
            dispatch(PurchasesStore.Message.ShowLoading)
            withTimeoutAndContext {
                repository.getProductsOperations()
            }
                .onFailure { error ->
                    dispatch(PurchasesStore.Message.ShowError(error))
                    publish(PurchasesStore.Label.ShowNetworkError)
                }
                .onSuccess { purchases ->
                    dispatch(PurchasesStore.Message.ShowPurchases(purchases))
                }
        }
    }
}
