/*
 * Maps each view UI event to the store intent it triggers; a reload click becomes the reload
 * intent. The when must cover every event, so a new UiEvent needs a branch here.
 */
package mobi.garlavel.shop.impl.transactions.transformers

import mobi.garlavel.shop.impl.transactions.domain.TransactionsStore
import mobi.garlavel.shop.impl.transactions.ui.view.TransactionsView
import javax.inject.Inject

class TransactionsUiEventToIntentTransformer @Inject constructor() :
    (TransactionsView.UiEvent) -> TransactionsStore.Intent {

    override fun invoke(event: TransactionsView.UiEvent): TransactionsStore.Intent {
        return when (event) {
            TransactionsView.UiEvent.ReloadPageClicked -> TransactionsStore.Intent.ReloadPageClicked
        }
    }
}
