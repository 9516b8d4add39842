package mobi.garlavel.util.resources

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * Strings and colours for code that holds no Context.
 */
interface ResourcesProvider {
    fun getString(@StringRes stringRes: Int, vararg args: Any): String

    @ColorInt
    fun getColor(@ColorRes colorRes: Int): Int
}
