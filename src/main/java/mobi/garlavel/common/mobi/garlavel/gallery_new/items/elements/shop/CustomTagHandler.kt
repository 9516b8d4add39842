/*
 * Turns two custom HTML tags, colored and yellow, into styled spans while Android's Html parser
 * builds its output. On an opening tag, handleTag places a zero-length marker object at the
 * current end of the Editable. On the matching closing tag, it finds the last marker of that kind,
 * removes it and sets the real span from the marker's offset to the current end. Any other tag is
 * ignored. The Editable holds all the state between an opening and a closing tag.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import co.`milavia`.bricks.extras.utils.DisplayUtils

import dagger.Reusable

import javax.inject.Inject

import mobi.garlavel.util.span.RoundedBackgroundSpan

import org.xml.sax.XMLReader

/**
 * The only field is the injected context, so reusing one instance across parses shares nothing
 * except that context.
 */
@Reusable
class CustomTagHandler @Inject constructor(private val context: Context) : Html.TagHandler {
    private companion object {
        /**
         * Values in dp, converted to pixels with DisplayUtils each time a colored tag closes.
         */
        const val PADDING_COLORED_TITLE_DP = 4
        const val CORNER_RADIUS_COLORED_TITLE_DP = 6
        const val HEX_TITLE_COLOR = "#FFB801"
        const val HEX_YELLOW_COLOR = "#FFCC00"

        const val COLORED = "colored"
        const val YELLOW = "yellow"
    }

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        // Tag names are compared exactly, so a name in other letter case falls through and is
        // ignored.
        if (COLORED == tag) {
            // A new RoundedBackgroundSpan is built on every close, so no span instance is shared
            // between ranges.
            if (opening) appendMark(output, Colored) else replaceLastSpan(
                output, Colored::class.java,
                RoundedBackgroundSpan(
                    Color.parseColor(HEX_TITLE_COLOR),
                    Color.BLACK,
                    DisplayUtils.dpToPx(context, PADDING_COLORED_TITLE_DP),
                    DisplayUtils.dpToPx(context, CORNER_RADIUS_COLORED_TITLE_DP).toFloat()
                )
            )
        } else if (YELLOW == tag) {
            if (opening) appendMark(output, Yellow) else replaceLastSpan(
                output, Yellow::class.java,
                ForegroundColorSpan(Color.parseColor(HEX_YELLOW_COLOR))
            )
        }
    }

    // Replaces the last mark of the given kind with the given spans, covering the text up to the end.
    private fun <T> replaceLastSpan(
        text: Editable,
        kind: Class<T>,
        vararg replaces: Any
    ) {
        // A closing tag with no earlier marker of its kind finds null, and the text is left
        // unstyled.
        val sp = findLastSpan(text, kind)
        if (sp != null) {
            val where = text.length
            val start = text.getSpanStart(sp)
            text.removeSpan(sp)
            // An empty pair such as yellow opened and closed at once gives start equal to the end,
            // so the marker is removed and no span is added.
            if (start != where) {
                for (rep in replaces)
                    // For example, the text is "Win ", so colored opens at 4; then "big" is
                    // appended and the tag closes at 7, so the span covers 4 to 7.
                    // EXCLUSIVE_EXCLUSIVE keeps text appended later from extending it.
                    text.setSpan(rep, start, where, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun <T> findLastSpan(text: Spanned, kind: Class<T>): T? {
        // Returns the final element of the array from getSpans, or null when it is empty.
        val spans = text.getSpans(0, text.length, kind)
        return if (spans.isEmpty()) null else spans[spans.size - 1]
    }

    /**
     * Singleton marker objects; their classes serve as the kind for lookup in replaceLastSpan.
     */
    object Colored

    object Yellow

    // Puts a zero-length mark at the end of the text where an opening tag was met.
    private fun appendMark(text: Editable, mark: Any?) {
        val len = text.length
        // SPAN_MARK_MARK keeps this zero-length mark at its offset while parsed text is appended
        // after it.
        text.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK)
    }
}
