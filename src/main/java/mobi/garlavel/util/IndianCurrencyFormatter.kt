package mobi.garlavel.util

import kotlin.math.absoluteValue

/**
 * Formats amounts with Indian digit grouping: the last three digits, then groups of two, e.g.
 * 1234567 becomes "12,34,567".
 */
class IndianCurrencyFormatter {

    fun format(value: Int): String = format(value.toLong())

    fun format(value: Long): String {
        val grouped = group(value.absoluteValue.toString())
        return if (value < 0) "-$grouped" else grouped
    }

    /**
     * Like format, with a "+" before positive amounts; zero has no sign.
     */
    fun formatWithSign(value: Int): String = formatWithSign(value.toLong())

    fun formatWithSign(value: Long): String = if (value > 0) "+${format(value)}" else format(value)

    private fun group(digits: String): String {
        if (digits.length <= 3) {
            return digits
        }
        val head = digits.substring(0, digits.length - 3)
        val tail = digits.substring(digits.length - 3)
        return head.reversed().chunked(2).joinToString(",").reversed() + "," + tail
    }
}
