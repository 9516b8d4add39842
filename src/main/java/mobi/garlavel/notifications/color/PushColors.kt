package mobi.garlavel.notifications.color

import android.graphics.Color

/**
 * The colour of a "#RRGGBB" / "#AARRGGBB" string, or null when it is missing or malformed.
 */
internal fun parsePushColor(color: String?): Int? {
    if (color.isNullOrEmpty()) return null
    return try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        null
    }
}
