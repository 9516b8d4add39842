/*
 * Holds the RecyclerView with id headeredList, which ButterKnife's @BindView fills in; reading
 * elementList before binding throws UninitializedPropertyAccessException.
 */
package mobi.garlavel.gallery.items.elements.list.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

class ElementWithListListViewHolder(view: View) : BaseControllerViewHolder(view) {

    @BindView(R.id.headeredList) lateinit var elementList: RecyclerView
}
