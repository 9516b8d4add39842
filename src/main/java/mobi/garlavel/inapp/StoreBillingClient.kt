package mobi.garlavel.inapp

import android.app.Activity

/**
 * The app's side of the store's billing service: product prices and the purchase dialog.
 */
interface StoreBillingClient {

    /** True once the store is connected and has reported the products' prices. */
    val isReady: Boolean

    /** The store's price of sku, or null when the store has not reported it. */
    fun getPrice(sku: String): InAppPrice?

    /** Shows the store's purchase dialog for sku; exactly one listener call follows. */
    fun launchPurchase(activity: Activity, sku: String, listener: PurchaseListener)

    interface PurchaseListener {
        fun onPurchased(purchase: InAppPurchase)
        fun onFailed()
    }
}
