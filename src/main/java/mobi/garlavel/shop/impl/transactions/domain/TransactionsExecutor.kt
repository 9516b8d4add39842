/*
 * Drives the wallet transaction history screen: view intents trigger a repository load, and its
 * outcome goes to the reducer as messages and, on failure, also as a one-shot label. Opening the
 * screen reports analytics first, while a reload click only loads.
 */
package mobi.garlavel.shop.impl.transactions.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import mobi.garlavel.common.extensions.withTimeoutAndContext
import mobi.garlavel.shop.api.di.ShopAnalyticsProvider
import mobi.garlavel.shop.impl.remote.repository.ShopRepository

internal class TransactionsExecutor(
    private val repository: ShopRepository,
    private val analyticsProvider: ShopAnalyticsProvider
) : CoroutineExecutor<TransactionsStore.Intent, Nothing, TransactionsStore.State, TransactionsStore.Message, TransactionsStore.Label>() {

    override fun executeIntent(intent: TransactionsStore.Intent, getState: () -> TransactionsStore.State) {
        when (intent) {
            TransactionsStore.Intent.OnViewCreated -> onScreenOpened()
            TransactionsStore.Intent.ReloadPageClicked -> {
                loadTransactions()
            }
        }
    }

    /**
     * Analytics is reported only here, so reloads do not count as new screen views.
     */
    private fun onScreenOpened() {
        analyticsProvider.walletHistoryScreenViewed()
        loadTransactions()
    }

    private fun loadTransactions() {
        scope.launch {
            // ShowLoading is dispatched before the request, clearing any earlier error from state.
            dispatch(TransactionsStore.Message.ShowLoading)

            val result = withTimeoutAndContext {
                repository.getTransactions()
            }

            result.onFailure { exception ->
                dispatch(TransactionsStore.Message.ShowError(exception))
                publish(TransactionsStore.Label.ShowNetworkError)
            }
            result.onSuccess { list ->
                dispatch(TransactionsStore.Message.ShowTransactions(list))
            }
        }
    }
}
