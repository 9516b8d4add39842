/*
 * Draws an explore calendar element as a title over a horizontal row of day cards.
 * createViewHolder builds the outer holder and gives it a factory that makes each CalendarHolder
 * with openCalendar as its click action. A tap therefore flows from the card back to this adapter,
 * which records the opened element and starts a view intent on the card's share URL. On bind, the
 * outer holder maps the element's calendars to CalendarItem and submits them to its own inner
 * adapter.
 */
package mobi.garlavel.explore2.ui.element.calendar.adapter.list

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.explore2.adapterdelegates.base.BaseViewHolder
import mobi.garlavel.explore2.adapterdelegates.base.ComplexDelegateAdapter
import mobi.garlavel.explore2.adapterdelegates.simple.simpleAdapter
import mobi.garlavel.main.NavigationControllerProxy

/**
 * The calendar element of the explore feed: its title over a row of day cards, each drawn in its
 * own colours; a tap opens the card's link.
 */
class CalendarListDelegateAdapter(
    private val navigationControllerProxy: NavigationControllerProxy,
    private val innerEventsTracker: InnerEventsTracker
) : ComplexDelegateAdapter<CalendarListItem, CalendarListDelegateAdapter.ViewHolder>(CalendarListItem::class.java) {

    /**
     * The lambda captures only this adapter's openCalendar, so every card in every row reports
     * back to the same tracker and proxy.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.explore_two_element_list, parent, false)
    ) { view -> CalendarHolder(view, ::openCalendar) }

    private fun openCalendar(item: CalendarItem) {
        innerEventsTracker.trackExploreTwoCompilationElementOpened(item.calendar.id)
        // The share URL is parsed into a Uri and opened as an ACTION_VIEW intent through the app's
        // navigation proxy.
        navigationControllerProxy.processStartIntent(Intent(Intent.ACTION_VIEW, Uri.parse(item.calendar.shareUrl)))
    }

    class ViewHolder internal constructor(
        view: View,
        holderFactory: (View) -> CalendarHolder
    ) : BaseViewHolder<CalendarListItem>(view) {

        private val titleView: TextView = view.findViewById(R.id.exploreTwoElementTitle)
        private val listView: RecyclerView = view.findViewById(R.id.exploreTwoElementList)
        /**
         * Each outer holder has its own inner adapter, so each element row keeps its own list of
         * cards.
         */
        private val adapter = simpleAdapter(R.layout.explore_two_calendar_item, holderFactory)

        init {
            // Horizontal and not reversed, so the cards appear in the order they are submitted.
            listView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            listView.adapter = adapter
        }

        override fun bind(item: CalendarListItem) {
            titleView.text = item.data.title
            // Each bind submits a fresh list with one CalendarItem per calendar, in the element's
            // order, replacing the cards of any element the holder showed before.
            adapter.submitList(item.data.items.map { CalendarItem(it) })
        }
    }

    class CalendarHolder internal constructor(
        view: View,
        private val onClick: (CalendarItem) -> Unit
    ) : BaseViewHolder<CalendarItem>(view) {

        private val titleView: TextView = view.findViewById(R.id.exploreTwoCalendarTitle)

        override fun bind(item: CalendarItem) {
            titleView.text = item.calendar.title
            // A gradient running from colorFrom at the top left to colorTo at the bottom right,
            // rounded by the tile corner dimension. A new drawable is made on every bind, so
            // recycled cards never share one.
            itemView.background = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(parseColor(item.calendar.colorFrom), parseColor(item.calendar.colorTo))
            ).apply { cornerRadius = itemView.resources.getDimension(R.dimen.explore_two_tile_corner) }
            // The listener captures this item, which is why it is set again on every bind.
            itemView.setOnClickListener { onClick(item) }
        }

        /**
         * Clears the listener so a recycled card holds no reference to its previous calendar.
         */
        override fun unbind() {
            itemView.setOnClickListener(null)
        }

        /** A colour the server wrote in a form Android cannot read is drawn grey. */
        private fun parseColor(color: String): Int =
            runCatching { Color.parseColor(color) }.getOrDefault(Color.GRAY)
    }
}
