package co.`milavia`.bricks.utils

import android.graphics.Paint
import android.text.InputFilter
import android.text.Spanned
import android.util.Patterns
import java.util.regex.Pattern

object TextInputUtils {

    @JvmField
    val emailPattern: Pattern = Patterns.EMAIL_ADDRESS

    /** Latin letters, digits, '_', '-' and '.'. */
    @JvmField
    val nickPattern: Pattern = Pattern.compile("^[A-Za-z0-9_.\\-]+$")

    /** At least one digit. */
    @JvmField
    val passDigitsPattern: Pattern = Pattern.compile("^.*\\d.*$", Pattern.DOTALL)

    /** At least one letter. */
    @JvmField
    val passLettersPattern: Pattern = Pattern.compile("^.*\\p{L}.*$", Pattern.DOTALL)

    private val paint by lazy { Paint() }

    /** Drops the characters outside the basic plane (emoji) that the system font cannot draw. */
    @JvmStatic
    fun eraseUnsupportedEmoji(text: String): String {
        val result = StringBuilder(text.length)
        var i = 0
        while (i < text.length) {
            val codePoint = text.codePointAt(i)
            val chars = String(Character.toChars(codePoint))
            if (!Character.isSupplementaryCodePoint(codePoint) || paint.hasGlyph(chars)) {
                result.append(chars)
            }
            i += Character.charCount(codePoint)
        }
        return result.toString()
    }

    /** Removes whitespace as it is typed. */
    class NoWhitespacesInputFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
            keepOnly(source, start, end) { !Character.isWhitespace(it) }
    }

    /** Lets through only the characters a nick may hold (see [nickPattern]). */
    class UsernameFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
            keepOnly(source, start, end) { it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9' || it == '_' || it == '-' || it == '.' }
    }

    /** Null (accept as is) when every char passes, otherwise the passing chars. */
    private inline fun keepOnly(source: CharSequence, start: Int, end: Int, allowed: (Char) -> Boolean): CharSequence? {
        var changed = false
        val result = StringBuilder(end - start)
        for (i in start until end) {
            val c = source[i]
            if (allowed(c)) result.append(c) else changed = true
        }
        return if (changed) result else null
    }
}
