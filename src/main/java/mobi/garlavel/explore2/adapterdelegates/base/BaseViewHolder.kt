/*
 * A list holder that bind fills with one item; unbind, empty by default, lets it clear state on
 * recycling.
 */
package mobi.garlavel.explore2.adapterdelegates.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<M>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: M)

    open fun unbind() {
    }
}
