/*
 * Registers the debug-log row with the declarative adapter builder: the view type
 * COLLAPSED_DEBUG_LOG_VIEW_TYPE inflates view_debug_log, and the two factory objects create its
 * view holder and binder.
 */
package mobi.garlavel.debugpanel.logs.view

import mobi.garlavel.R
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory

object DebugLogAdapterDefinition :
    (ViewBinderAdapterDeclarativeFactory.DSLBuilder) -> Unit {

    override fun invoke(builder: ViewBinderAdapterDeclarativeFactory.DSLBuilder) {
        builder.defineItem()
    }

    private fun ViewBinderAdapterDeclarativeFactory.DSLBuilder.defineItem() {
        define(
            DebugLogsAdapter.COLLAPSED_DEBUG_LOG_VIEW_TYPE,
            view(R.layout.view_debug_log),
            DebugLogViewHolderFactory,
            DebugLogViewBinderFactory
        )
    }

}
