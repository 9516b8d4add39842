/*
 * Wraps an inflated row view in a DebugLogViewHolder for the debug-log view type.
 */
package mobi.garlavel.debugpanel.logs.view

import android.view.View

object DebugLogViewHolderFactory : (View) -> DebugLogViewBinder.DebugLogViewHolder {

    override fun invoke(view: View): DebugLogViewBinder.DebugLogViewHolder {
        return DebugLogViewBinder.DebugLogViewHolder(view)
    }
}
