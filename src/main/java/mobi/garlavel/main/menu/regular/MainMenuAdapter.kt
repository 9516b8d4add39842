/*
 * Feeds the main menu's RecyclerView from state set from outside: the items, the selected item,
 * the counters and the next issue time. Every setter rebinds the affected rows. The featured row
 * has its own view type backed by a countdown holder. Its countdown starts on bind from the time
 * left and stops on recycle. Clicks go through a Runnable on each holder to onItemClick.
 */
package mobi.garlavel.main.menu.regular

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.MainMenuItemHolder
import mobi.garlavel.main.menu.MainMenuTimerItemHolder
import mobi.garlavel.orm.model.Counters

/**
 * The rows of the main menu: one per item, the selected one highlighted, each with its unread
 * counter. The featured row counts down to the next issue.
 */
class MainMenuAdapter @Inject constructor() : RecyclerView.Adapter<MainMenuItemHolder>() {

    /**
     * While null, clicks on rows do nothing.
     */
    var onItemClick: ((MainMenuItem) -> Unit)? = null

    private var items: List<MainMenuItem> = emptyList()
    private var counters: Counters? = null
    /**
     * Stays 0 until set. The time left is then negative, so the featured row shows no countdown.
     */
    private var nextIssueTime: Long = 0

    var selectedItem: MainMenuItem? = null
        set(value) {
            field = value
            // Rebinds every row, so all highlights are redrawn.
            notifyDataSetChanged()
        }

    fun setItems(items: List<MainMenuItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setCounters(counters: Counters) {
        this.counters = counters
        notifyDataSetChanged()
    }

    /**
     * @param nextIssueTime the time of the next featured issue, ms
     */
    fun setNextIssueTime(nextIssueTime: Long) {
        this.nextIssueTime = nextIssueTime
        // Only the featured row rebinds. If it is not in items, nothing rebinds, but the time is
        // kept for a later setItems.
        val featuredPosition = items.indexOf(MainMenuItem.FEATURED)
        if (featuredPosition >= 0) {
            notifyItemChanged(featuredPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] == MainMenuItem.FEATURED) TYPE_TIMER else TYPE_REGULAR

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainMenuItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TIMER) {
            MainMenuTimerItemHolder(inflater.inflate(R.layout.main_menu_timer_item, parent, false))
        } else {
            MainMenuItemHolder(inflater.inflate(R.layout.main_menu_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: MainMenuItemHolder, position: Int) {
        val item = items[position]
        holder.title.setText(item.textRes)
        holder.itemContainer.isSelected = item == selectedItem
        val count = counterOf(item)
        holder.notificationCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        // The text is set even when the badge is hidden.
        holder.notificationCount.text = count.toString()
        // Captures this bind's item. Cleared again when the holder is recycled.
        holder.onItemContainerClicked = Runnable { onItemClick?.invoke(item) }
        if (holder is MainMenuTimerItemHolder) {
            // For example, a next issue 10000 ms away starts a 10000 ms countdown. A time already
            // past stops it.
            val millisLeft = nextIssueTime - System.currentTimeMillis()
            if (millisLeft > 0) {
                holder.setCountDownTimer(millisLeft)
            } else {
                holder.stopCountDown()
            }
        }
    }

    override fun onViewRecycled(holder: MainMenuItemHolder) {
        if (holder is MainMenuTimerItemHolder) {
            holder.stopCountDown()
        }
        holder.onItemContainerClicked = null
    }

    private fun counterOf(item: MainMenuItem): Int {
        // Without counters every row gets 0 and its badge is hidden.
        val counters = counters ?: return 0
        return when (item) {
            MainMenuItem.FEATURED -> counters.featured
            MainMenuItem.SUBSCRIPTIONS -> counters.subscriptions
            MainMenuItem.RECOMMENDED -> counters.recommended
            // The profile row shows the news counter.
            MainMenuItem.MY_PROFILE -> counters.news
            else -> 0
        }
    }

    private companion object {
        const val TYPE_REGULAR = 0
        const val TYPE_TIMER = 1
    }
}
