package mobi.garlavel.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

object TagUtils {

    /**
     * The tag with a leading '#' (not doubled when it has one).
     */
    @JvmStatic
    fun hashtag(tag: String): String = if (tag.startsWith("#")) tag else "#$tag"

    /**
     * The hashtag in the colour.
     */
    @JvmStatic
    fun hashtag(tag: String, @ColorInt color: Int): CharSequence {
        val text = hashtag(tag)
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
