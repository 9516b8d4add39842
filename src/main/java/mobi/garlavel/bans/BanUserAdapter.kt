/*
 * Shows ban choices in a RecyclerView, each row a header plus a label taken from a ban reason or a
 * ban duration. Rows are read from the given list by position, and each view holder turns the
 * item's enum into text through the adapter's context.
 */
package mobi.garlavel.bans

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.bans.moderator.BanDurationType
import mobi.garlavel.bans.moderator.BanUserAdapterItem
import mobi.garlavel.common.extensions.bindView

class BanUserAdapter(val items: ArrayList<BanUserAdapterItem>, val context: Context?) :
    RecyclerView.Adapter<BanUserAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: BanUserAdapterItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(getItem(position))
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_ban_item, parent, false))

    fun getItem(position: Int): BanUserAdapterItem =
        items[position]

    override fun getItemCount(): Int =
        items.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val headerTextView = bindView<TextView>(R.id.textViewHeader)
        private val itemTextView = bindView<TextView>(R.id.textViewItem)

        /**
         * Only BanReason and BanDurationType supply a resource id; any other enum gives a null
         * label.
         */
        private fun getItemLabel(item: Enum<*>): String? {
            val resourceId: Int? = when (item) {
                is BanReason -> item.resourceId
                is BanDurationType -> item.resourceId
                else -> null
            }

            // A null context also yields null, and a null label leaves the item TextView empty.
            return resourceId?.let { context?.getString(it) }
        }

        fun bindItems(banItem: BanUserAdapterItem) {
            getHeaderTextView().setText(banItem.header)
            getItemTextView().text = getItemLabel(banItem.item)
        }

        private fun getHeaderTextView(): TextView =
            headerTextView.value

        private fun getItemTextView(): TextView =
            itemTextView.value
    }
}
