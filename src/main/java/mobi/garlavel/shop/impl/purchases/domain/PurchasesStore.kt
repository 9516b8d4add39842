/*
 * Defines the contract of an MVIKotlin store for the purchases screen. The view sends Intents, and
 * the store exposes State and emits Labels for one-time effects. The nested Message types are not
 * among the Store's type parameters; they are internal updates that feed state changes.
 */
package mobi.garlavel.shop.impl.purchases.domain

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import mobi.garlavel.shop.impl.domain.ProductOperation
import java.util.Date

interface PurchasesStore : Store<PurchasesStore.Intent, PurchasesStore.State, PurchasesStore.Label> {
    sealed interface Intent {
        object OnViewCreated : Intent
        object ReloadPageClicked : Intent
        class CopyCodeClicked(val id: String) : Intent
        class PurchasesVisibilityUpdated(val visiblePurchasesId: List<String>) : Intent
    }

    /**
     * State is Parcelable so the factory can save it through its state keeper and restore it
     * later.
     */
    @Parcelize
    data class State(
        val purchases: Map<Date, List<ProductOperation>> = emptyMap(),
        val purchasesViewedId: Set<String> = emptySet(),
        val isLoading: Boolean = true,
        val error: Throwable? = null
    ) : Parcelable

    /**
     * Labels are one-time effects and are not kept in State.
     */
    sealed interface Label {
        object ShowNetworkError : Label
        class CopyCode(val code: String) : Label
    }

    sealed interface Message {
        object ShowLoading : Message
        class ShowPurchases(val purchases: List<ProductOperation>) : Message
        class ShowError(val throwable: Throwable) : Message
        class UpdatePurchasesViewedId(val visiblePurchasesId: List<String>) : Message
    }
}
