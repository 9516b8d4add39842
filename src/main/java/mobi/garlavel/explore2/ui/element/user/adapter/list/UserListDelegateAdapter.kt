/*
 * Shows a users element as a title over a vertical list of user rows. When the delegate adapter
 * creates a holder, it inflates the element layout and gives the holder a factory that builds rows
 * wired to openUser. Each ViewHolder sets up its inner list once; bind replaces the title, the
 * title's click and the rows, and unbind clears the title's listener. Every UserItem carries the
 * element's id along with the user, so a tap can report which element it came from. UserHolder and
 * UserItem are reused by the paged users page, which supplies its own tap handler.
 */
package mobi.garlavel.explore2.ui.element.user.adapter.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.explore2.adapterdelegates.base.BaseViewHolder
import mobi.garlavel.explore2.adapterdelegates.base.ComplexDelegateAdapter
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.adapterdelegates.simple.simpleAdapter
import mobi.garlavel.explore2.navigator.deeplink.ExploreDeeplinkNavigator
import mobi.garlavel.explore2.ui.element.user.navigator.UserNavigator
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoSearchTextGrabber
import mobi.garlavel.gallery.items.elements.users.UserAvatarLoader
import mobi.garlavel.rest.content.User

/**
 * A users element of the explore feed: its title over at most viewMax user rows. A row keeps the
 * searched text in the history and opens the profile; the title follows the compilation's link.
 */
class UserListDelegateAdapter(
    private val deeplinkNavigator: ExploreDeeplinkNavigator,
    private val textGrabber: ExploreTwoSearchTextGrabber,
    private val userNavigator: UserNavigator,
    private val tracker: InnerEventsTracker,
    private val userAvatarLoader: UserAvatarLoader
) : ComplexDelegateAdapter<UserListItem, UserListDelegateAdapter.ViewHolder>(UserListItem::class.java) {

    /**
     * Every inner adapter builds its rows through this lambda, so each row calls openUser.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.explore_two_element_list, parent, false),
        deeplinkNavigator
    ) { view -> UserHolder(view, userAvatarLoader, ::openUser) }

    private fun openUser(item: UserItem) {
        // The current search text goes into the history first, then the element is tracked by the
        // id the row carries, and then the profile opens.
        textGrabber.onSaveSearchText()
        tracker.trackExploreTwoCompilationElementOpened(item.compilationId)
        userNavigator.openProfile(item.user)
    }

    class ViewHolder internal constructor(
        view: View,
        private val deeplinkNavigator: ExploreDeeplinkNavigator,
        holderFactory: (View) -> UserHolder
    ) : BaseViewHolder<UserListItem>(view) {

        private val titleView: TextView = view.findViewById(R.id.exploreTwoElementTitle)
        private val listView: RecyclerView = view.findViewById(R.id.exploreTwoElementList)
        private val adapter = simpleAdapter(R.layout.explore_two_user_item, holderFactory)

        init {
            // A vertical list, set up once per holder rather than on each bind.
            listView.layoutManager = LinearLayoutManager(view.context)
            listView.adapter = adapter
        }

        override fun bind(item: UserListItem) {
            titleView.text = item.data.title
            // The listener captures the bound item, so it is replaced on every bind and removed in
            // unbind.
            titleView.setOnClickListener { deeplinkNavigator.navigate(item.data.shareUrl) }
            // A negative viewMax shows every user; otherwise at most viewMax users are shown. For
            // 8 users, viewMax 3 shows the first 3 rows and viewMax -1 shows all 8.
            val users = if (item.viewMax < 0) item.data.items else item.data.items.take(item.viewMax)
            // Every row gets the element's data id, which openUser later reports to the tracker.
            adapter.submitList(users.map { UserItem(it, item.data.id) })
        }

        override fun unbind() {
            titleView.setOnClickListener(null)
        }
    }

    /**
     * A user row, shared with the paged users page.
     */
    class UserHolder(
        view: View,
        private val userAvatarLoader: UserAvatarLoader,
        private val onClick: (UserItem) -> Unit
    ) : BaseViewHolder<UserItem>(view) {

        private val avatarView: ImageView = view.findViewById(R.id.ivExploreTwoUserAvatar)
        private val nickView: TextView = view.findViewById(R.id.tvExploreTwoUserNick)

        override fun bind(item: UserItem) {
            nickView.text = item.user.nick
            // The loader is given both the user and the avatar view to fill.
            userAvatarLoader.load(item.user, avatarView)
            itemView.setOnClickListener { onClick(item) }
        }

        override fun unbind() {
            itemView.setOnClickListener(null)
        }
    }

    /**
     * One user of a users element, and the element it came in.
     */
    data class UserItem(val user: User, val compilationId: String) : DelegateAdapterItem {

        /**
         * Rows are identified by user id. Because this is a data class, equality also compares
         * compilationId, so the same user from two elements counts as two different items.
         */
        override fun id(): Any = user.id

        override fun content(): Any = user
    }
}
