package mobi.garlavel.inapp.billing_screen

/**
 * One row of the purchases screen: the store sku, whether the backend has validated it, and an
 * optional line of text (the expiry date); an empty text hides that line.
 */
data class BillingAdapterItem(
    val sku: String,
    val isActive: Boolean,
    val text: String = ""
)
