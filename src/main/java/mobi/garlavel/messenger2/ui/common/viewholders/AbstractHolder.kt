/*
 * Base RecyclerView holder: subclasses get a generic Item in bind and must check its concrete type
 * themselves.
 */
package mobi.garlavel.messenger2.ui.common.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.messenger2.ui.common.models.Item

abstract class AbstractHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: Item)
}
