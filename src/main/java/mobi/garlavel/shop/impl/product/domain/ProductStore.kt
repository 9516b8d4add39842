/*
 * Declares the contract of the product screen's store. Intents come from the view, and the single
 * bootstrap action starts loading the details. Messages are what the reducer applies to the state.
 * Labels carry one-off effects such as closing, navigating, opening links and showing the terms
 * dialog. The state is parcelable so that the factory can save it and restore it when the screen
 * is recreated.
 */
package mobi.garlavel.shop.impl.product.domain

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import mobi.garlavel.shop.impl.domain.Product
import mobi.garlavel.shop.impl.domain.PurchaseStatus
import mobi.garlavel.shop.impl.product.domain.ProductStore.Intent
import mobi.garlavel.shop.impl.product.domain.ProductStore.Label
import mobi.garlavel.shop.impl.product.domain.ProductStore.State

interface ProductStore : Store<Intent, State, Label> {

    sealed class Intent {

        object ViewCreated : Intent()
        object Close : Intent()
        object ButtonClicked : Intent()
        object LearnMoreClicked : Intent()
        object TosAgreed : Intent()
        object StateSuccessViewed : Intent()
    }

    sealed class Action {

        object LoadProductDetails : Action()
    }

    sealed class Message {

        class ShowProduct(val product: Product) : Message()
        object ShowProductLoading : Message()
        class ShowProductError(val error: Throwable) : Message()
        class UpdatePurchaseStatus(val newStatus: PurchaseStatus) : Message()
        object SetTosViewed : Message()
    }

    sealed class Label {

        object Close : Label()
        /**
         * The network error carries the purchase status it relates to, not the thrown error.
         */
        class ShowNetworkError(val status: PurchaseStatus) : Label()
        object NavigateToPurchases : Label()
        class OpenUrl(val url: String) : Label()
        class ShowTosDialog(val url: String) : Label()
    }

    /**
     * productId and wasTosHandled have no defaults, so every fresh state must supply both; the
     * product and error start null, and the status starts at DEFAULT.
     */
    @Parcelize
    data class State(
        val productId: String,
        val wasTosHandled: Boolean,
        val product: Product? = null,
        val error: Throwable? = null,
        val purchaseStatus: PurchaseStatus = PurchaseStatus.DEFAULT
    ) : Parcelable
}
