/*
 * Folds each store message into a new copy of the product state; every branch returns a copy, so
 * fields a message does not name keep their old values.
 */
package mobi.garlavel.shop.impl.product.domain

import com.arkivanov.mvikotlin.core.store.Reducer
import javax.inject.Inject
import mobi.garlavel.shop.impl.product.domain.ProductStore.Message
import mobi.garlavel.shop.impl.product.domain.ProductStore.State

internal class ProductReducer @Inject constructor() : Reducer<State, Message> {

    override fun State.reduce(msg: Message) = when (msg) {
        is Message.ShowProduct -> copy(
            product = msg.product,
            error = null
        )
        is Message.ShowProductError -> copy(
            error = msg.error
        )
        // Loading only clears the error, and any product already shown stays until ShowProduct
        // replaces it.
        Message.ShowProductLoading -> copy(
            error = null
        )
        is Message.UpdatePurchaseStatus -> copy(
            purchaseStatus = msg.newStatus
        )
        Message.SetTosViewed -> copy(
            wasTosHandled = true
        )
    }
}
