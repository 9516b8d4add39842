/*
 * Maps each view UI event one-to-one onto the matching store intent, carrying the clicked id or
 * the list of visible purchase ids along.
 */
package mobi.garlavel.shop.impl.purchases.transformers

import javax.inject.Inject
import mobi.garlavel.shop.impl.purchases.domain.PurchasesStore
import mobi.garlavel.shop.impl.purchases.ui.view.PurchasesView

class PurchasesUiEventToIntentTransformer @Inject constructor() : (PurchasesView.UiEvent) -> PurchasesStore.Intent  {

    /**
     * The when is exhaustive over the sealed UiEvent, so a new event without a branch here fails
     * to compile.
     */
    override fun invoke(event: PurchasesView.UiEvent): PurchasesStore.Intent = when(event) {
        PurchasesView.UiEvent.ReloadPageClicked -> PurchasesStore.Intent.ReloadPageClicked
        is PurchasesView.UiEvent.CopyCodeClicked -> PurchasesStore.Intent.CopyCodeClicked(event.id)
        is PurchasesView.UiEvent.WithoutThrottle.PurchasesVisibilityUpdated -> PurchasesStore.Intent.PurchasesVisibilityUpdated(event.visiblePurchasesId)
    }
}
