package mobi.garlavel.inapp

/**
 * A store price: the text to show ("$0.99"), the amount in micro-units and the ISO currency code.
 * EMPTY stands for a product whose price the store has not reported.
 */
data class InAppPrice(
    val price: String,
    val priceAmount: Long,
    val currencyCode: String
) {
    companion object {
        @JvmField
        val EMPTY = InAppPrice("", 0L, "")
    }
}
