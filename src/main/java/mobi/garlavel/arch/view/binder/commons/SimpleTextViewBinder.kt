/*
 * Writes the bound CharSequence into the TextView of a single-view holder. It overrides only
 * bindData, and Inject lets it be created with no arguments.
 */
package mobi.garlavel.arch.view.binder.commons

import android.widget.TextView
import javax.inject.Inject
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.commons.SingleViewViewHolder

class SimpleTextViewBinder @Inject constructor() : ViewBinder<SingleViewViewHolder<out TextView>, CharSequence> {

    override fun bindData(viewHolder: SingleViewViewHolder<out TextView>, data: CharSequence) {
        viewHolder.view.text = data
    }
}
