/*
 * Maps each product view event one-to-one onto the store intent of the same name, with the nested
 * WithoutThrottle.StateSuccessViewed going to Intent.StateSuccessViewed; the when is exhaustive,
 * so a new UiEvent subtype won't compile until it is mapped here.
 */
package mobi.garlavel.shop.impl.product.transformers

import javax.inject.Inject
import mobi.garlavel.shop.impl.product.domain.ProductStore.Intent
import mobi.garlavel.shop.impl.product.ui.ProductView

internal class ProductUiEventToIntentTransformer @Inject constructor() : (ProductView.UiEvent) -> Intent {
    override fun invoke(event: ProductView.UiEvent): Intent {
        return when (event) {
            ProductView.UiEvent.Close -> Intent.Close
            ProductView.UiEvent.ButtonClicked -> Intent.ButtonClicked
            ProductView.UiEvent.LearnMoreClicked -> Intent.LearnMoreClicked
            ProductView.UiEvent.TosAgreed -> Intent.TosAgreed
            ProductView.UiEvent.WithoutThrottle.StateSuccessViewed -> Intent.StateSuccessViewed
        }
    }
}
