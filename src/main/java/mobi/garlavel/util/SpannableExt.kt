package mobi.garlavel.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * The text with the first occurrence of part in bold; unchanged when part does not occur.
 */
fun String.boldPart(part: String): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    val start = indexOf(part)
    if (part.isNotEmpty() && start >= 0) {
        builder.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}
