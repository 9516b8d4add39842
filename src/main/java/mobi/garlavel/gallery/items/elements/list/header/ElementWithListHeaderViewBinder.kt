/*
 * Sets the header title and description text and the description's visibility on an
 * ElementWithListHeaderViewHolder. bindData does nothing because the binder's data type is Unit,
 * so callers push text through the other methods.
 */
package mobi.garlavel.gallery.items.elements.list.header

import androidx.annotation.StringRes
import mobi.garlavel.arch.view.binder.ViewBinder
import javax.inject.Inject

class ElementWithListHeaderViewBinder @Inject constructor() : ViewBinder<ElementWithListHeaderViewHolder, Unit> {

    override fun bindData(viewHolder: ElementWithListHeaderViewHolder, data: Unit) = Unit

    /**
     * textRes must be a string resource id, which setText looks up in the view's resources.
     */
    fun bindDescription(viewHolder: ElementWithListHeaderViewHolder, @StringRes textRes: Int) {
        viewHolder.headeredListDescription.setText(textRes)
    }

    fun bindTitle(viewHolder: ElementWithListHeaderViewHolder, @StringRes textRes: Int) {
        viewHolder.headeredListTitle.setText(textRes)
    }

    fun setDescriptionVisibility(viewHolder: ElementWithListHeaderViewHolder, visibility: Int) {
        viewHolder.headeredListDescription.visibility = visibility
    }
}
