/*
 * Helpers build a SpannableString of the whole text and style only the first occurrence of a
 * substring. One makes it bold; the other makes it clickable, drawn in the given color, fake bold
 * and without underline. If the substring is absent, the text comes back unstyled.
 */
package mobi.garlavel.util.span

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt

fun getBoldString(text: String, subtext: Any): Spannable {
    // The subtext can be any object; its toString() is what gets searched, so passing 5 bolds the
    // first "5".
    val subtextStr = subtext.toString()
    val spannable = SpannableString(text)
    val startIndex = text.indexOf(subtextStr)
    if (startIndex < 0) {
        return spannable
    }
    val endIndex = startIndex + subtextStr.length
    // With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the range does not take the
    // bold style.
    spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

fun getSpanWithClickablePart(
    string: String,
    clickablePartText: String,
    @ColorInt color: Int,
    action: () -> Unit
): Spannable {
    val spannable = SpannableString(string)
    val startIndex = string.indexOf(clickablePartText)
    if (startIndex < 0) {
        return spannable
    }
    val endIndex = startIndex + clickablePartText.length

    val textSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            action.invoke()
        }

        // Overriding this replaces ClickableSpan's default link look, which is underlined and in
        // the link color.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = color
            ds.isFakeBoldText = true
        }
    }

    spannable.setSpan(textSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannable
}
