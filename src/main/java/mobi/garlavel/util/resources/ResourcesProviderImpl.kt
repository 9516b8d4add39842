/*
 * Reads strings and colors from the given Context's resources, and formats a string with arguments
 * only when some are passed.
 */
package mobi.garlavel.util.resources

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

class ResourcesProviderImpl(
    private val context: Context
) : ResourcesProvider {
    override fun getString(@StringRes stringRes: Int, vararg args: Any): String =
        if (args.isEmpty()) {
            context.getString(stringRes)
        } else {
            context.getString(stringRes, *args)
        }

    override fun getColor(@ColorRes colorRes: Int): Int =
        ResourcesCompat.getColor(context.resources, colorRes, null)
}
