/*
 * Shows a list of BanReason values in a RecyclerView, each row titled from the reason's string
 * resource, and reports a tapped row's reason through OnItemClickListener. Every ViewHolder gets
 * the adapter's listener; bindItems sets the text and registers the click handler again on each
 * bind, so a recycled row always reports the reason it currently shows.
 */
package mobi.garlavel.bans.moderator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mobi.garlavel.R
import mobi.garlavel.bans.BanReason
import mobi.garlavel.common.extensions.bindView

class BanReasonsAdapter(val items: ArrayList<BanReason>, val context: Context?, val listener: OnItemClickListener) : RecyclerView.Adapter<BanReasonsAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: BanReason)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_list_simple, parent, false)
        return ViewHolder(listener, v)
    }

    /**
     * Indexes items directly; positions come from getItemCount, so they stay below items.size.
     */
    fun getItem(position: Int): BanReason = items[position]

    override fun getItemCount() = items.size

    inner class ViewHolder(val listener: OnItemClickListener, itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView by bindView<TextView>(R.id.title)
        private val frameLayout by bindView<FrameLayout>(R.id.frame_layout_item)

        fun bindItems(banReason: BanReason) {
            // With a null context the title is set to null, so the row shows no text.
            titleView.text = context?.getString(banReason.resourceId)

            frameLayout.setOnClickListener { v ->
                listener.onItemClick(banReason)
            }
        }
    }
}
