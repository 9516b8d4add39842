/*
 * Carries out the product store's actions and intents and sends the results to its reducer as
 * messages. Loading and buying call the repository inside the executor scope through
 * withTimeoutAndContext, which returns a Result. Navigation, URLs and dialogs go out as one-shot
 * labels. A buy tap passes through a terms gate: if the terms were not handled, the executor only
 * asks for the dialog, and a later TosAgreed saves the consent and starts the purchase. The state
 * is read through getState when each intent arrives.
 */
package mobi.garlavel.shop.impl.product.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import mobi.garlavel.common.extensions.withTimeoutAndContext
import mobi.garlavel.shop.impl.domain.PurchaseStatus
import mobi.garlavel.shop.impl.domain.toDomainModel
import mobi.garlavel.shop.impl.product.domain.ProductStore.Action
import mobi.garlavel.shop.impl.product.domain.ProductStore.Intent
import mobi.garlavel.shop.impl.product.domain.ProductStore.Label
import mobi.garlavel.shop.impl.product.domain.ProductStore.Message
import mobi.garlavel.shop.impl.product.domain.ProductStore.State
import mobi.garlavel.shop.impl.remote.repository.ShopRepository
import mobi.garlavel.shop.impl.util.PrefsUtils

class ProductExecutor(
    private val shopRepository: ShopRepository,
    private val prefsUtils: PrefsUtils,
    private val productAnalytics: ProductAnalytics
) : CoroutineExecutor<Intent, Action, State, Message, Label>() {

    override fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            Action.LoadProductDetails -> {
                loadProductDetails(getState())
            }
        }
    }

    override fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            Intent.ButtonClicked -> handleButtonClicked(getState())
            Intent.LearnMoreClicked -> openLearnMore(getState())
            Intent.StateSuccessViewed -> trackPurchaseSuccessPopupViewed(getState())
            Intent.TosAgreed -> agreeToTos(getState())
            Intent.ViewCreated -> trackScreenViewed(getState())
            Intent.Close -> publish(Label.Close)
        }
    }

    private fun handleButtonClicked(state: State) {
        productAnalytics.sendButtonClickedAnalytics(state)
        // Analytics run before the terms check, so a tap is tracked even when it only opens the
        // dialog.
        if (!state.wasTosHandled) {
            publish(Label.ShowTosDialog("https://shop.example/docs/store"))
        } else {
            when (state.purchaseStatus) {
                PurchaseStatus.SUCCESS -> publish(Label.NavigateToPurchases)
                PurchaseStatus.DEFAULT -> buyProduct(state.productId)
                else -> Unit //doing nothing on other statuses
            }
        }
    }

    private fun trackPurchaseSuccessPopupViewed(state: State) {
        productAnalytics.sendPurchaseSuccessPopupViewedAnalytics(state.product)
    }

    private fun trackScreenViewed(state: State) {
        productAnalytics.sendScreenViewedAnalytics(state)
    }

    private fun loadProductDetails(state: State) {
        // Sent at once, before the coroutine starts, so the loading state appears without waiting
        // for the network.
        dispatch(Message.ShowProductLoading)
        scope.launch {
            withTimeoutAndContext {
                shopRepository.getProduct(state.productId)
            }.let { result ->
                val error = result.exceptionOrNull()
                // The state here was captured before launch. If a cached product came from the
                // arguments, a failed fetch shows no error and the cached product stays. A
                // successful fetch always replaces it.
                if (error != null && state.product == null) {
                    dispatch(Message.ShowProductError(error))
                }
                result.onSuccess { dispatch(Message.ShowProduct(it)) }
            }
        }
    }

    private fun openLearnMore(state: State) {
        // Without a product or a URL the tap does nothing.
        state.product?.learnMoreUrl?.let { url -> publish(Label.OpenUrl(url)) }
    }

    /**
     * The consent is saved, the state is marked, and then the purchase starts directly, without
     * going through handleButtonClicked again.
     */
    private fun agreeToTos(state: State) {
        prefsUtils.setTosAgreed()
        dispatch(Message.SetTosViewed)
        buyProduct(state.productId)
    }

    private fun buyProduct(productId: String) {
        scope.launch {
            // LOADING is not SUCCESS or DEFAULT, so a second tap while buying falls into the else
            // branch and starts no second purchase.
            dispatch(Message.UpdatePurchaseStatus(PurchaseStatus.LOADING))
            val purchaseStatus = withTimeoutAndContext {
                shopRepository.buyProduct(productId)
            }.getOrNull().toDomainModel()
            // Any status other than SUCCESS publishes a network error carrying that status. The
            // status is stored in either case.
            if (purchaseStatus != PurchaseStatus.SUCCESS) {
                publish(Label.ShowNetworkError(purchaseStatus))
            }
            dispatch(Message.UpdatePurchaseStatus(purchaseStatus))
        }
    }
}
