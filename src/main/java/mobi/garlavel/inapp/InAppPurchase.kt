package mobi.garlavel.inapp

/**
 * A purchase made in the store. It stays stored on the device until the backend has validated
 * it.
 */
data class InAppPurchase(
    val sku: String?,
    val purchaseToken: String?,
    val isValidated: Boolean
)
