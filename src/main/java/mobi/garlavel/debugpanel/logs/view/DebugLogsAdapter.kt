/*
 * Shows DebugLog rows through the shared view-binder adapter. setLogs wraps each log as an item of
 * one view type, swaps the item list, and lets DiffUtil dispatch only the changed positions. The
 * private constructor leaves Factory.create as the way to build it, with DebugLogAdapterDefinition
 * supplying the layout and binders.
 */
package mobi.garlavel.debugpanel.logs.view

import androidx.recyclerview.widget.DiffUtil
import mobi.garlavel.arch.view.adapter.PredefinedDiffCallback
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog
import mobi.garlavel.gallery.common.GenericAdapterItem

class DebugLogsAdapter private constructor(factory: ViewBinderRecyclerViewAdapter.Factory) :
    ViewBinderRecyclerViewAdapter(factory) {

    fun setLogs(logs: List<DebugLog>) {
        // The previous list is kept for the diff; a new mutable list replaces it, so the old one
        // stays unchanged.
        val oldItems = items
        items = toItems(logs).toMutableList()
        val diffResult = DiffUtil.calculateDiff(DebugLogDiffCallback(oldItems, items))
        diffResult.dispatchUpdatesTo(this)
    }

    private fun toItems(logs: List<DebugLog>): List<GenericAdapterItem<*>> {
        return logs.map { GenericAdapterItem(it, COLLAPSED_DEBUG_LOG_VIEW_TYPE) }
    }

    companion object {
        const val COLLAPSED_DEBUG_LOG_VIEW_TYPE = 1
    }

    private class DebugLogDiffCallback(
        oldItems: List<GenericAdapterItem<*>>,
        newItems: List<GenericAdapterItem<*>>
    ) :
        PredefinedDiffCallback<GenericAdapterItem<*>>(oldItems, newItems) {

        override fun areItemsTheSame(
            oldItem: GenericAdapterItem<*>,
            newItem: GenericAdapterItem<*>,
            fast: Boolean
        ): Boolean {
            // Items of different view types never match. Because toItems gives every log the same
            // type, the casts below hold for lists set through setLogs.
            if (oldItem.viewType != newItem.viewType) {
                return false
            }

            val oldLog = oldItem.data as DebugLog
            val newLog = newItem.data as DebugLog

            // When fast is true, only ids are compared; otherwise the whole logs must be equal.
            return if (fast) {
                oldLog.id == newLog.id
            } else {
                oldLog == newLog
            }
        }
    }

    class Factory {

        fun create(): DebugLogsAdapter {
            return DebugLogsAdapter(ViewBinderAdapterDeclarativeFactory(DebugLogAdapterDefinition))
        }
    }
}
