/*
 * Shortens text to an estimated width at word boundaries, and fills %s and %N$s placeholders
 * inside a SpannableStringBuilder in place so styling around them and in styled arguments is kept.
 * Width is estimated, not measured: estimateWidth counts two narrow characters as one, and
 * ellipsize uses it both for its first check and for extending word by word. The String overloads
 * wrap the text in a new builder and forward to the List version, which does all replacement.
 */
package co.`milavia`.bricks.extras.utils

import android.text.Spannable
import android.text.SpannableStringBuilder

object StringUtils {

    /**
     * Matches every character outside the narrow set, so removing its matches leaves only the
     * narrow ones.
     */
    private val NARROW_CHARS_PATTERN = "[^iIl1\\.,']".toRegex()
    /**
     * Example: "aa bb cc dd" with max 8 has width 11; the last space at or before index 5 is 5,
     * extending to "aa bb cc..." gives width 10 ≥ 8, so "aa bb..." is returned. The loop ends at
     * latest when the candidate is the whole text, which already exceeds max.
     */
    fun ellipsize(text: String, max: Int): String {
        if (estimateWidth(text) <= max) return text
        val maxWithRespectOfEllipsis = max - 3
        var end = text.lastIndexOf(' ', maxWithRespectOfEllipsis)
        // No space early enough, so the text is cut at max - 3 characters regardless of words.
        if (end == -1) {
            return text.substring(0, maxWithRespectOfEllipsis) + "..."
        }
        while (true) {
            var newEnd = text.indexOf(' ', end + 1)
            if (newEnd == -1) newEnd = text.length
            val candidate = text.substring(0, newEnd)
            if (estimateWidth("$candidate...") >= max) {
                return text.substring(0, end) + "..."
            }
            end = newEnd
        }
    }


    fun formatSpannable(destination: SpannableStringBuilder, vararg args: CharSequence): Spannable {
        return formatSpannable(destination, args.toList())
    }
    fun formatSpannable(destination: SpannableStringBuilder, args: List<CharSequence>): Spannable {
        val order = StringBuilder()
        var argIndex = 0
        var indexStart = 0
        var state = 0 // 0 = idle, 1 = seen percent, 2 = seen number, 3 = seen dollar
        var i = 0
        while (i < destination.length) {
            val codePoint = destination[i]
            if (codePoint == '%') {
                state = 1
                indexStart = i
            } else if (state == 1 && codePoint == 's') {
                val arg = args[argIndex]
                destination.replace(indexStart, i + 1, arg)
                argIndex++
                // continue right after the inserted argument
                i = indexStart + arg.length - 1
                state = 0
                order.clear()
            } else if ((state == 1 || state == 2) && Character.isDigit(codePoint)) {
                order.append(codePoint)
                state = 2
            } else if (state == 2 && codePoint == '$') {
                state = 3
            } else if (state == 3 && codePoint == 's') {
                val number = order.toString()
                val arg = args[Integer.parseInt(number) - 1]
                destination.replace(indexStart, i + 1, arg)
                argIndex++
                i = indexStart + arg.length - 1
                state = 0
                order.clear()
            } else {
                state = 0
                indexStart = 0
                order.clear()
            }
            i++
        }
        return destination
    }

    fun formatSpannable(destination: String, vararg args: CharSequence): Spannable {
        return formatSpannable(SpannableStringBuilder(destination), *args)
    }

    fun formatSpannable(destination: String, args: List<CharSequence>): Spannable {
        return formatSpannable(SpannableStringBuilder(destination), args)
    }

    /**
     * Integer division of the narrow count: "hello" has length 5 and two narrow l's, so its width
     * is 5 - 1 = 4.
     */
    private fun estimateWidth(str: String) =
        str.length - str.replace(NARROW_CHARS_PATTERN, "").length / 2 // every two narrow chars estimated as one normal

    /**
     * Returns the start of occurrence number order, counting from 0, searching past each whole
     * match so overlaps are not counted; -1 when there are fewer. "a-b-c" with "-" and order 1
     * gives 3.
     */
    fun indexOfOrdered(source: CharSequence, string: String, order: Int): Int {
        var index = source.indexOf(string)
        for (i in 0 until order) {
            if (index == -1) break
            index = source.indexOf(string, index + string.length)
        }
        return index
    }
}
