/*
 * Shows the ban durations in a RecyclerView and reports which one the user taps. Each row is
 * inflated from the simple list-item layout. On bind, the holder sets the row title from the
 * item's string resource through the adapter's context. It also attaches a click handler to the
 * row frame that passes the item to the listener given to the adapter.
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
import mobi.garlavel.common.extensions.bindView

class BanDurationAdapter(
    val items: ArrayList<BanDurationType>,
    val context: Context?,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<BanDurationAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_list_simple, parent, false)
        return ViewHolder(listener, v)
    }

    override fun getItemCount() = items.size

    fun getItem(position: Int) = items[position]

    inner class ViewHolder(val listener: OnItemClickListener, view: View) : RecyclerView.ViewHolder(view) {

        private val titleView: Lazy<TextView> = bindView(R.id.title)

        private val frameLayout: Lazy<FrameLayout> = bindView(R.id.frame_layout_item)

        /**
         * This runs on every bind, so a recycled holder's click handler is replaced and reports
         * the item currently shown. If the adapter's context is null, the title is set to null.
         */
        fun bindItems(banDuration: BanDurationType) {
            titleView().text = context?.getString(banDuration.resourceId)
            frameLayout().setOnClickListener { dispatchItemClick(this, banDuration, it) }
        }

        private fun dispatchItemClick(holder: ViewHolder, banDuration: BanDurationType, view: View) {
            holder.listener.onItemClick(banDuration)
        }

        private fun frameLayout() = frameLayout.value

        private fun titleView() = titleView.value
    }

    interface OnItemClickListener {

        fun onItemClick(item: BanDurationType)
    }
}
