/*
 * Turns product store state into the Model the product screen renders, as an injected function
 * object that uses an Indian currency formatter for prices. invoke derives two independent parts:
 * the screen content, from whether a product, an error and a successful purchase are present, and
 * the action button, from the purchase status. Private extension helpers build the product card
 * and map each purchase status to a button.
 */
package mobi.garlavel.shop.impl.product.transformers

import javax.inject.Inject
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.domain.Product
import mobi.garlavel.shop.impl.domain.PurchaseStatus
import mobi.garlavel.shop.impl.product.domain.ProductStore
import mobi.garlavel.shop.impl.product.ui.ProductView
import mobi.garlavel.util.IndianCurrencyFormatter

internal class ProductStateToModelTransformer @Inject constructor(private val indianCurrencyFormatter: IndianCurrencyFormatter) :
    (ProductStore.State) -> ProductView.Model {
    override fun invoke(state: ProductStore.State): ProductView.Model {
        // Branch order matters: the error screen shows only while no product is loaded, so a
        // stored error alongside a product still shows the card, and a SUCCESS status replaces the
        // card with the success screen naming the product.
        val uiState = when {
            state.product == null && state.error != null -> ProductView.UiState.Error
            state.product == null -> ProductView.UiState.Loading
            state.purchaseStatus == PurchaseStatus.SUCCESS -> ProductView.UiState.Success(state.product.name)
            else -> state.product.toUiState()
        }

        // With no product the button is hidden, whatever the purchase status.
        val buttonState = if (state.product == null) {
            ProductView.ButtonState(isVisible = false)
        } else {
            state.purchaseStatus.toButtonState()
        }

        return ProductView.Model(
            uiState = uiState,
            buttonState = buttonState,
        )
    }

    /**
     * The learn-more flag is true only for a non-null, non-empty URL, so an empty string gives
     * false.
     */
    private fun Product.toUiState(): ProductView.UiState.ProductItem {
        return ProductView.UiState.ProductItem(
            id = id,
            description = description,
            name = name,
            price = indianCurrencyFormatter.format(price),
            shouldShownLearnMoreUrl = !learnMoreUrl.isNullOrEmpty(),
            imageUrl = pictureUrl
        )
    }

    /**
     * OUT_OF_BALANCE and OUT_OF_STOCK keep the default isEnabled of false, so they show text on a
     * disabled button; LOADING shows only the progress icon.
     */
    private fun PurchaseStatus.toButtonState(): ProductView.ButtonState {
        return when (this) {
            PurchaseStatus.DEFAULT -> ProductView.ButtonState(
                textRes = R.string.shop_confirm,
                isEnabled = true
            )

            PurchaseStatus.SUCCESS -> ProductView.ButtonState(
                textRes = R.string.shop_go_to_purchases,
                isEnabled = true,
            )

            PurchaseStatus.OUT_OF_BALANCE -> ProductView.ButtonState(textRes = R.string.shop_not_enough_coins)
            PurchaseStatus.OUT_OF_STOCK -> ProductView.ButtonState(textRes = R.string.shop_check_tomorrow)
            PurchaseStatus.LOADING -> ProductView.ButtonState(
                iconRes = R.drawable.animation_progress,
                isEnabled = true,
            )
        }
    }
}
