/*
 * Holds editor selection-tool color and pixel sizes, each resolved from resources on first access.
 * A static check reports whether the screen is extra-large.
 */
package mobi.garlavel.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import mobi.garlavel.R

class ResourceHelper(context: Context) {
    private val resources: Resources = context.resources

    val selectionToolColor: Int by lazy { context.getColor(R.color.editor_selection_tool_color) }
    val selectionToolSize: Int by lazy { resources.getDimensionPixelSize(R.dimen.editor_selection_tool_size) }
    val selectionToolTouchInset: Int by lazy { resources.getDimensionPixelSize(R.dimen.editor_selection_tool_touch_inset) }

    companion object {
        @JvmStatic
        fun isXLarge(context: Context) = getScreenLayoutSize(context) >= Configuration.SCREENLAYOUT_SIZE_XLARGE

        /**
         * The mask keeps only the size bits. The size constants rise from small to xlarge, so `>=`
         * works.
         */
        private fun getScreenLayoutSize(context: Context): Int = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
    }
}
