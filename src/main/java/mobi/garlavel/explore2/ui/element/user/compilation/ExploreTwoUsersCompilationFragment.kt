/*
 * Lists the users of one explore compilation using the explore grid fragment's feed machinery,
 * with a linear layout and a user row holder. onViewReady shows a list the repository holds under
 * persistentId, and falls back to the base start only when the repository has none. onPauseCleanup
 * hands the current feed back to the repository. Pages come from the explore users compilation
 * request, keyed by the compilation id from params and moving forward by the next cursor. Tapping
 * a row opens that user's profile.
 */
package mobi.garlavel.explore2.ui.element.user.compilation

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.explore2.dto.Data
import mobi.garlavel.explore2.ui.element.content.fragment.grid.ExploreTwoCompilationParameters
import mobi.garlavel.explore2.ui.element.user.compilation.repository.ExploreTwoUsersRepository
import mobi.garlavel.explore2.ui.element.user.navigator.UserNavigator
import mobi.garlavel.gallery.AbstractContentFragment
import mobi.garlavel.gallery.FeedAdapterItem
import mobi.garlavel.gallery.common.AdapterItem
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.gallery.explore.ExploreItemFeedAdapter
import mobi.garlavel.gallery.explore.ExploreItemFeedHolderResourceHelper
import mobi.garlavel.gallery.explore.ExploreItemGridFragment
import mobi.garlavel.gallery.items.elements.users.UserAvatarLoader
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserList
import mobi.garlavel.rest.content.UsersFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

/**
 * The users of an explore compilation, as a list; a row opens the profile. The list shown is kept
 * when the screen pauses, so it comes back at once.
 */
class ExploreTwoUsersCompilationFragment : ExploreItemGridFragment<User, ExploreTwoCompilationParameters, UsersFeed, Data<User, UserList>>() {

    /**
     * Filled by injection, which must happen before any row is tapped.
     */
    @Inject
    lateinit var userNavigator: UserNavigator

    @Inject
    lateinit var userAvatarLoader: UserAvatarLoader

    /**
     * Holds users lists by persistentId: it is read in onViewReady and written in onPauseCleanup.
     */
    @Inject
    lateinit var repository: ExploreTwoUsersRepository

    override fun onItemClicked(position: Int) {
        // A position whose feed item is not a User is ignored.
        val user = getFeedAdapter().getFeedItem(position)?.item as? User ?: return
        userNavigator.openProfile(user)
    }

    override fun onViewReady() {
        // A list kept under persistentId is shown at once; otherwise the first page is loaded.
        val cached = repository.fetchUsers(persistentId)
        if (cached != null) {
            // The cached list is applied directly and the base onViewReady is skipped.
            update(cached)
        } else {
            super.onViewReady()
        }
    }

    override fun onPauseCleanup() {
        // Nothing is saved while the fragment has no feed.
        getFeed2()?.let { repository.saveAsync(persistentId, it) }
    }

    override fun <K : AbstractContentFragment<User, UsersFeed, Data<User, UserList>>> startFeedRequest(
        prevPage: String?,
        nextPage: String?,
        taskName: String?,
        callback: GarlaVelRestCallback<Data<User, UserList>, K>?
    ): Boolean {
        // Without params or a compilation id, false is returned and no request is sent.
        val compilationId = params?.compilationId ?: return false
        @Suppress("UNCHECKED_CAST")
        GarlaVelRestRequest.ExploreTwo.getUsersCompilationsById(this as K, taskName, compilationId, getPageSize(), nextPage, null, callback)
        return true
    }

    override fun onCreateAdapter(): ExploreItemFeedAdapter<User, UsersFeed> = UsersFeedAdapter(
        this,
        ExploreItemFeedHolderResourceHelper(requireContext()),
        userAvatarLoader
    )

    /**
     * With no params or no title, the screen title is empty.
     */
    override fun getScreenTitle(): String = params?.title.orEmpty()

    /**
     * The feed_empty string is returned as the query.
     */
    override fun getQuery(): String = getString(R.string.feed_empty)

    /**
     * The loading row takes a single span, matching the one-column linear layout below.
     */
    override fun getLoadingItemSpanSize(): Int = 1

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    /**
     * The default item animator is used for the rows.
     */
    override fun createItemAnimator(): RecyclerView.ItemAnimator = DefaultItemAnimator()

    /**
     * The user rows of the compilation.
     */
    private class UsersFeedAdapter(
        fragment: ExploreTwoUsersCompilationFragment,
        resHelper: ExploreItemFeedHolderResourceHelper,
        private val userAvatarLoader: UserAvatarLoader
    ) : ExploreItemFeedAdapter<User, UsersFeed>(fragment, R.layout.explore_two_user_item, fragment, resHelper) {

        // Every view type gets the same user row holder.
        override fun createHolder(view: View, viewType: Int): RecyclerViewBaseHolder<AdapterItem> =
            UserHolder(view, userAvatarLoader)
    }

    private class UserHolder(
        view: View,
        private val userAvatarLoader: UserAvatarLoader
    ) : RecyclerViewBaseHolder<AdapterItem>(view) {

        private val avatarView: ImageView = view.findViewById(R.id.ivExploreTwoUserAvatar)
        private val nickView: TextView = view.findViewById(R.id.tvExploreTwoUserNick)

        override fun bind(item: AdapterItem?, position: Int) {
            // An item that is not a feed item holding a User leaves the row as it was last bound.
            val user = (item as? FeedAdapterItem<*>)?.item as? User ?: return
            nickView.text = user.nick
            userAvatarLoader.load(user, avatarView)
        }
    }

    companion object {
        const val TAG = "ExploreTwoUsersCompilationFragment"

        /**
         * The extras mark the screen as a non-menu fragment and put the compilation parameters
         * under "ExploreItemParams". The title and share link are null unless given.
         */
        fun createIntent(compilationId: String, title: String? = null, shareUrl: String? = null): Intent =
            Intent()
                .putExtra("intent.nonmenu.fragment", true)
                .putExtra("ExploreItemParams", ExploreTwoCompilationParameters(compilationId, title, shareUrl))
    }
}
