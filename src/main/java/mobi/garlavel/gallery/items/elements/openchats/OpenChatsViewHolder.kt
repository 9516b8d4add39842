/*
 * Wraps the open-chats element layout: a swipeable list, its coordinator and a show-more link,
 * each found by id through fastLazy. The init block sets the header title and a description that
 * includes the feature's maximum member count. In the vertical feed it also adds a margin
 * decorator to the list and shows the show-more link, which opens the chat menu item. bindAdapter
 * sets the list's adapter and unbind releases it.
 */
package mobi.garlavel.gallery.items.elements.openchats

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery.items.elements.ElementListVerticalFeedMarginDecorator
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.ui.openchats.OpenChatsAdapter
import mobi.garlavel.rv.SwipableRecyclerView
import mobi.garlavel.util.kotlin.fastLazy

class OpenChatsViewHolder(
        view: View,
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        chatScreenNavigator: ChatScreenNavigator,
        isVerticalFeed: Boolean
) : NewBaseControllerViewHolder(view) {

    private val headeredListLazy = fastLazy { view.findViewById<SwipableRecyclerView>(R.id.headeredList) }
    private val coordinatorLazy = fastLazy { view.findViewById<CoordinatorLayout>(R.id.headeredCoordinator) }
    private val showMoreLazy = fastLazy { view.findViewById<TextView>(R.id.elementListShowMore) }

    val showMoreView: TextView
        get() = showMoreLazy.value

    val coordinator: CoordinatorLayout
        get() = coordinatorLazy.value

    val list: SwipableRecyclerView
        get() = headeredListLazy.value

    init {
        val headeredListTitle: TextView = view.findViewById(R.id.headeredListTitle)
        val headeredListDescription: TextView = view.findViewById(R.id.headeredListDescription)
        headeredListTitle.setText(R.string.messenger_new_open_chat_multiple)
        // The description resource serves as a format string, and newChats.maxMembers fills its
        // placeholder.
        headeredListDescription.text = String.format(view.context.getString(R.string.open_chats_description_var),
                                                     appFeaturesHelper.newChats.maxMembers)
        if (isVerticalFeed) {
            list.addItemDecoration(ElementListVerticalFeedMarginDecorator())

            val showMore = showMoreView
            showMore.visibility = View.VISIBLE
            showMore.setOnClickListener { onShowMoreClicked(chatScreenNavigator, it) }
        }
    }

    /**
     * Clears the show-more listener even when none was set, and drops the adapter so the list no
     * longer references it.
     */
    override fun unbind() {
        showMoreView.setOnClickListener(null)
        list.adapter = null
    }

    private fun onShowMoreClicked(chatScreenNavigator: ChatScreenNavigator, view: View) {
        chatScreenNavigator.openMenuItemChat()
    }

    fun bindAdapter(adapter: OpenChatsAdapter) {
        list.adapter = adapter
    }
}
