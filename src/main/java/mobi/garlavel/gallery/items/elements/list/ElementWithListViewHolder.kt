/*
 * Splits one inflated view into a list part and a header part, both built over the same root view.
 * It also exposes a coordinator layout found by id. unbind forwards to both parts, list first.
 */
package mobi.garlavel.gallery.items.elements.list

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.gallery.items.elements.list.header.ElementWithListHeaderViewHolder
import mobi.garlavel.gallery.items.elements.list.list.ElementWithListListViewHolder
import mobi.garlavel.util.kotlin.fastLazy

class ElementWithListViewHolder(override val view: View) : ViewHolder {

    val listViewHolder = ElementWithListListViewHolder(view)
    val headerViewHolder = ElementWithListHeaderViewHolder(view)
    /**
     * The id lookup sits inside the fastLazy block rather than in the constructor.
     */
    val headeredCoordinator: CoordinatorLayout by fastLazy { view.findViewById<CoordinatorLayout>(R.id.headeredCoordinator) }

    override fun unbind() {
        listViewHolder.unbind()
        headerViewHolder.unbind()
    }
}
