/*
 * Builds the smiles label for an anonymous map user: a prefix string chosen by whether the count
 * is under 1000, a space, then a bold phrase made by formatting a rounded bucket into a string
 * resource.
 */
package mobi.garlavel.map.panel

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import mobi.garlavel.R

object AnonSmilesFormatter {

    fun formatSmilesCount(context: Context, count: Long): SpannableStringBuilder {
        val metricValue = if (count < 1000) context.getString(R.string.less_then) else context.getString(R.string.more_then)

        // Rounded threshold shown next to the "less/more than" prefix
        val bucketTitle = when {
            // Example: 2500 takes the second prefix and "1k", 45000 gives "10k", and any count of
            // 10000000 or more falls to "10M".
            count < 10000L -> "1k"
            count < 100000L -> "10k"
            count < 1000000L -> "100K"
            count < 10000000L -> "1M"
            else -> "10M"
        }

        val boldTextStr = context.getString(R.string.plurals_smiles_count_many_android).format(bucketTitle)
        return SpannableStringBuilder().apply {
            append(metricValue)
            append(" ")
            append(boldTextStr)
            // The bold range is found by searching the built text, so it covers the first
            // occurrence of the phrase.
            val startBoldIndex = indexOf(boldTextStr)
            val endBoldIndex = startBoldIndex + boldTextStr.length
            setSpan(StyleSpan(Typeface.BOLD), startBoldIndex, endBoldIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
}
