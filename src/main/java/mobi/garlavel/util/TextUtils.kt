/*
 * Shortens counts for display. Values at or below zero, and null, become "0". Values under 1000
 * stay as they are. Larger values are cut down, not rounded, to one decimal with a K or M suffix
 * and a comma as the separator. For example, 1599 becomes floor(1599/100)/10 = 1.5, shown as
 * "1,5K", and 999999 becomes "999,9K".
 */
package mobi.garlavel.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

const val COUNTER_1K = 1000
const val COUNTER_1M = 1000000

const val K_DIGIT = "K"
const val M_DIGIT = "M"

/**
 * number/10 is integer division, so COUNTER_1K gives a divisor of 100 and COUNTER_1M gives 100000.
 */
private fun Long.truncateToOneDecimal(number: Int) = kotlin.math.floor(toDouble() / (number / 10)) / 10

fun getShortyFloatNumber(number: Long?): String {
    val decimal: String

    when {
        number == null || number <= 0 -> decimal = "0"
        number < COUNTER_1K -> {
            decimal = number.toString()
        }
        number < COUNTER_1M -> {
            val result = number.truncateToOneDecimal(COUNTER_1K)
            decimal = "${result.prepareFloatString()}$K_DIGIT"
        }
        else -> {
            val result = number.truncateToOneDecimal(COUNTER_1M)
            decimal = "${result.prepareFloatString()}$M_DIGIT"
        }
    }

    return decimal
}

private fun Double.prepareFloatString(): String {
    // The "0.#" pattern drops a trailing zero, so 2.0 prints as "2". The US symbols make sure the
    // separator is '.' before it is swapped for a comma.
    val formatter = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US))
    return formatter.format(this).replace(".", ",")
}
