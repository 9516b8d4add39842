package mobi.garlavel.arch.view.binder.commons

import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.ViewHolder

/**
 * For items whose views show nothing from data.
 */
class EmptyBinder : ViewBinder<ViewHolder, Any> {
    override fun bindData(viewHolder: ViewHolder, data: Any) = Unit
}
