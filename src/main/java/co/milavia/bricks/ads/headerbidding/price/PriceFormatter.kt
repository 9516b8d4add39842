package co.`milavia`.bricks.ads.headerbidding.price

import java.util.Locale

object PriceFormatter {

    /**
     * Formats [cost] as a price keyword. Prices above the maximum bid are mapped to the
     * maximum price keyword, negative, NaN or [Double.MIN_VALUE] prices to an empty string.
     */
    fun toKeywords(cost: Double): String {
        // Anything above 20.0 maps to fc_bid:20.00, and 3.456 formats as fc_bid:3.46.
        val hasMaxValue = cost > 20.0

        // Double.MIN_VALUE is the smallest positive double, so it is rejected here while a cost of
        // exactly 0.0 still formats.
        if (cost < 0 || cost == Double.MIN_VALUE || cost.isNaN()) {
            return ""
        }

        return when {
            hasMaxValue -> maxPriceKeyword
            else -> String.format(Locale.US, "fc_bid:%.2f", cost)
        }
    }


    /**
     * Extracts the price part of a price keyword as a string.
     */
    fun getPriceFromKeyword(keyword: String): String {
        // Returns the keyword unchanged when the prefix is missing.
        return keyword.substringAfter("fc_bid:")
    }


    private val maxPriceKeyword = String.format(Locale.US, "fc_bid:%.2f", 20.0)
}
