/*
 * Exposes the title and description TextViews of a headered list layout. Each view is found by id
 * through a fastLazy wrapper, and the public getters read that wrapper.
 */
package mobi.garlavel.gallery.items.elements.list.header

import android.view.View
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.util.kotlin.fastLazy

class ElementWithListHeaderViewHolder(
    view: View
) : NewBaseControllerViewHolder(view) {

    private val titleLazy = fastLazy { view.findViewById<TextView>(R.id.headeredListTitle) }
    private val descriptionLazy = fastLazy { view.findViewById<TextView>(R.id.headeredListDescription) }

    /**
     * Reads titleLazy on each access instead of storing the TextView in a field of its own.
     */
    val headeredListTitle: TextView
        get() = titleLazy.value
    val headeredListDescription: TextView
        get() = descriptionLazy.value
}
