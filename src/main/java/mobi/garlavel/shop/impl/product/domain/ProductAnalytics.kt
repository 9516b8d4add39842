/*
 * Turns product card events into analytics provider calls. Every call carries the product's shop
 * type, id, name, price as a float and the wallet placement. Each public method first checks that
 * a product is present; if it is not, it reports a soft assertion and sends nothing, so the
 * provider never sees a null product.
 */
package mobi.garlavel.shop.impl.product.domain

import co.`milavia`.bricks.SoftAssert
import javax.inject.Inject
import mobi.garlavel.shop.api.di.ShopAnalyticsProvider
import mobi.garlavel.shop.api.model.analytics.ShopPlacement
import mobi.garlavel.shop.impl.data.getShopProductType
import mobi.garlavel.shop.impl.domain.Product
import mobi.garlavel.shop.impl.domain.PurchaseStatus

class ProductAnalytics @Inject constructor(private val analyticsProvider: ShopAnalyticsProvider) {

    private fun trackBuyButtonTapped(product: Product) {
        analyticsProvider.spendCardBuyButtonTapped(
            product.type.getShopProductType(),
            product.id,
            product.name,
            product.price.toFloat(),
            ShopPlacement.WALLET
        )
    }

    private fun trackPurchaseSuccessMyPurchasesTapped(product: Product) {
        analyticsProvider.spendCardPurchaseSuccessPopupMyPurchasesTapped(
            product.type.getShopProductType(),
            product.id,
            product.name,
            product.price.toFloat(),
            ShopPlacement.WALLET
        )
    }

    /**
     * The event sent depends on the purchase status, in the same way the executor decides what a
     * tap does. With SUCCESS the tap counts as opening my purchases, and with DEFAULT as a buy
     * tap. Any other status, such as a purchase still loading, sends nothing.
     */
    fun sendButtonClickedAnalytics(state: ProductStore.State) {
        val product = state.product
        if (product == null) {
            SoftAssert.fail("Product card screen button tapped: product is null")
            return
        }
        when (state.purchaseStatus) {
            PurchaseStatus.SUCCESS -> trackPurchaseSuccessMyPurchasesTapped(product)
            PurchaseStatus.DEFAULT -> trackBuyButtonTapped(product)
            else -> Unit //we do not track other states
        }
    }

    /**
     * Takes the product directly rather than the whole state, because it reports only the popup
     * view.
     */
    fun sendPurchaseSuccessPopupViewedAnalytics(product: Product?) {
        if (product == null) {
            SoftAssert.fail("Product card screen success popup viewed: product is null")
            return
        }
        analyticsProvider.spendCardPurchaseSuccessPopupViewed(
            product.type.getShopProductType(), product.id, product.name, product.price.toFloat(), ShopPlacement.WALLET
        )
    }

    /**
     * Called once the view exists, so the event depends on a product already being in the state
     * from arguments or loading.
     */
    fun sendScreenViewedAnalytics(state: ProductStore.State) {
        val product = state.product
        if (product == null) {
            SoftAssert.fail("Product card screen viewed: product is null")
            return
        }
        analyticsProvider.spendCardViewed(product.type.getShopProductType(), product.id, product.name, product.price.toFloat(), ShopPlacement.WALLET)
    }
}
