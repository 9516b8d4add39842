/*
 * Sealed set of ways to express a note: a plain string resource, a plural resource with its count,
 * a format string with one argument, or raw text.
 */
package mobi.garlavel.shop.impl.adapter.model

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

sealed interface Note {

    class StringNote(
        @StringRes val noteRes: Int
    ) : Note

    class PluralNote(
        @PluralsRes val noteRes: Int,
        val noteValue: Int
    ) : Note

    class FormattedStringNote(
        @StringRes val noteRes: Int,
        val noteValue: String
    ) : Note

    class OnlyValueNote(
        val noteValue: String
    ) : Note
}
