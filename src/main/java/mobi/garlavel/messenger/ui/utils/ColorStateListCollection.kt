/*
 * Builds text colour selectors. Each public factory only fixes the white alpha and passes the
 * colour to one private builder.
 */
package mobi.garlavel.messenger.ui.utils

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Text colours of nicknames: the given colour, and white of the named opacity while pressed or
 * selected.
 */
object ColorStateListCollection {

    @JvmStatic
    fun tintedWhiteSelector(@ColorInt color: Int): ColorStateList = tinted(color, 0xFF)

    @JvmStatic
    fun tintedWhite40Selector(@ColorInt color: Int): ColorStateList = tinted(color, 0x66)

    @JvmStatic
    fun tintedWhite60Selector(@ColorInt color: Int): ColorStateList = tinted(color, 0x99)

    @JvmStatic
    fun tintedWhite75Selector(@ColorInt color: Int): ColorStateList = tinted(color, 0xBF)

    @JvmStatic
    fun tintedWhite85Selector(@ColorInt color: Int): ColorStateList = tinted(color, 0xD9)

    /**
     * State sets are matched in order and the first match wins, so the empty set must stay last as
     * the default. Example: tinted(color, 0x66) gives 0x66FFFFFF while pressed or selected, and
     * color otherwise.
     */
    private fun tinted(@ColorInt color: Int, whiteAlpha: Int): ColorStateList {
        val white = Color.argb(whiteAlpha, 0xFF, 0xFF, 0xFF)
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ),
            intArrayOf(white, white, color)
        )
    }
}
