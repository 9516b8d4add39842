package mobi.garlavel.arch.view.binder

import mobi.garlavel.arch.view.holder.ViewHolder

/**
 * Puts data into a holder's views. attach/detach follow the view's window, unbindData drops the
 * data; the defaults do nothing.
 */
interface ViewBinder<in VH : ViewHolder, in T> {
    fun bindData(viewHolder: VH, data: T)

    fun unbindData(viewHolder: VH) = Unit

    fun attach(viewHolder: VH) = Unit

    fun detach(viewHolder: VH) = Unit
}
