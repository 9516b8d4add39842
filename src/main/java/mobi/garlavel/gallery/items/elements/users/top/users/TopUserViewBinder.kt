package mobi.garlavel.gallery.items.elements.users.top.users

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import javax.inject.Inject
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.common.mobi.garlavel.data.user.UserListItemViewController
import mobi.garlavel.data.user.UserSubscribesManager
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.User

/**
 * Binds a ranked user into a row. The user row itself is drawn by [UserListItemViewController];
 * while bound, the row follows the user's subscription state kept by [UserSubscribesManager].
 * One binder serves every row of the list.
 */
class TopUserViewBinder @Inject constructor(
    private val interactions: TopUserInteractions,
    private val subscribesManager: UserSubscribesManager,
    private val controller: UserListItemViewController
) : ViewBinder<TopUserViewHolder, TopUser> {

    private val subscriptions = HashMap<TopUserViewHolder, Pair<LiveData<Resource<User>>, Observer<Resource<User>>>>()

    override fun bindData(viewHolder: TopUserViewHolder, data: TopUser) {
        viewHolder.rank.text = data.rank.toString()
        bindUser(viewHolder, data.user)
        viewHolder.view.setOnClickListener { interactions.openProfile(data.user) }
        val liveData = subscribesManager.isUserInSubscriptions(data.user)
        // Only a loaded user changes the row; loading and errors keep what is shown.
        val observer = Observer<Resource<User>> { resource -> resource?.data?.let { bindUser(viewHolder, it) } }
        liveData.observeForever(observer)
        subscriptions[viewHolder] = liveData to observer
    }

    override fun unbindData(viewHolder: TopUserViewHolder) {
        subscriptions.remove(viewHolder)?.let { (liveData, observer) -> liveData.removeObserver(observer) }
        viewHolder.view.setOnClickListener(null)
        viewHolder.subscribedButton.setOnClickListener(null)
        viewHolder.unsubscribedButton.setOnClickListener(null)
        controller.unbind(viewHolder.view)
    }

    private fun bindUser(viewHolder: TopUserViewHolder, user: User) {
        controller.bind(viewHolder.view, user)
        viewHolder.subscribedButton.setOnClickListener { interactions.unsubscribe(user) }
        viewHolder.unsubscribedButton.setOnClickListener { interactions.subscribe(user) }
    }
}
