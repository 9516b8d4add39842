/*
 * Drives a screen where the user picks chat members from a searchable list and keeps the picks in
 * the shared view model's invitedUsers list. attach builds two adapters around one actions
 * provider, listens to search text, runs a first search and lets the subclass set up the action
 * button. Every add or remove goes through that provider, which updates invitedUsers, both lists,
 * the count label and the button state. Searches run through performSearch, which disposes the
 * previous query's subscription so only the newest result reaches updateSelectableUsers. detach
 * clears invitedUsers and releases the connection consumer taken in attach.
 */
package mobi.garlavel.messenger2.ui.createchat.group.usermanagement

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.SearchViewController
import mobi.garlavel.messenger2.ui.createchat.group.ChatItemsSelectionAdapter
import mobi.garlavel.messenger2.ui.createchat.group.ChatSelectedItemsAdapter
import mobi.garlavel.messenger2.ui.createchat.group.ChatSelectionActionsProvider
import mobi.garlavel.messenger2.ui.sharing.ChatSelectionItem
import mobi.garlavel.messenger2.utils.chatLog

/**
 * Base class for binding UI logic for selecting or removing users from a chat.
 * It contains
 * - a list where all chat users are displayed
 * - a search View for searching users
 * - a selected chat items list
 * - a save button
 */
abstract class ChatUsersManagementPresenter(
    private val createChatViewModel: CreateChatViewModel,
    private val searchViewController: SearchViewController,
    private val chatConnectionManager: ChatConnectionManager,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
) : DefaultViewPresenter<ChatUsersManagementViewHolder>() {

    /**
     * Subscription of the latest search, kept so performSearch can cancel it before starting
     * another.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Last query passed to getUsersSource; null means no filter, which is also used for search
     * text of one character or less.
     */
    protected var currentQuery: String? = null
        private set

    /**
     * Assigned in attach, so touching it before attach throws.
     */
    protected lateinit var selectionAdapter: ChatItemsSelectionAdapter
    private lateinit var selectedUsersAdapter: ChatSelectedItemsAdapter

    protected open fun getMaxParticipants(): Long {
        return appFeaturesHelper.newChats.maxMembers
    }

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        // Paired with removeConnectionConsumer in detach.
        chatConnectionManager.addConnectionConsumer()

        // Add suggested users recycler view
        selectionAdapter = ChatItemsSelectionAdapter(view.context, usersActionsProvider)
        selectedUsersAdapter = ChatSelectedItemsAdapter(usersActionsProvider)
        viewHolder.setSelectableUsersAdapter(selectionAdapter)
        viewHolder.setSelectedUserAdapter(selectedUsersAdapter)

        // Add search controller
        searchViewController.attach(
            view,
            viewHolder.llSearch,
            viewHolder.viewListContainer,
            viewHolder.toolbar
        )
        searchViewController.setSearchHint(R.string.search_users_placeholder)
        // skipInitialValue drops the event emitted on subscribe, since the initial search runs
        // below; text longer than one character is searched, shorter text resets to the unfiltered
        // list, e.g. "a" gives null and "ab" gives "ab".
        searchViewController.onTextChangedEvents()
            .skipInitialValue()
            .subscribe { textEvent ->
                if (textEvent.editable?.length ?: 0 > 1) {
                    performSearch(textEvent.editable.toString(), false)
                } else {
                    performSearch(null, false)
                }
            }.let(::addDisposable)

        // Shows the starting count before the user adds anyone.
        viewHolder.updateSelectedUsersCount(getInvitedUsersCount(), getMaxParticipants())
        // isInitialSearch forces this load even though currentQuery is already null and would
        // otherwise be skipped.
        performSearch(null, true)
        setupActionButtonClicks()
    }

    override fun detach() {
        viewHolder.dispose()
        chatConnectionManager.removeConnectionConsumer()
        // Clears the shared selection so the view model does not carry these picks past this
        // screen.
        createChatViewModel.invitedUsers.clear()
        super.detach()
    }

    protected open fun updateSelectableUsers(users: List<ChatUser>) {
        val usersSelection = users.map { ChatSelectionItem.SuggestedUser(it) }
        selectionAdapter.updateData(usersSelection)
    }

    /**
     * Returns true when the back press was spent closing the search, so the caller should not
     * navigate back as well.
     */
    fun onBackPressed(): Boolean {
        if (!searchViewController.isSearchClosed) {
            searchViewController.closeSearch()
            return true
        }
        return false
    }

    protected fun showError(exception: Throwable) {
        chatLog(exception)
        // Connection failures get a network message; every other error gets the general message.
        val errorMessage = if (exception is ChatConnectionException) {
            R.string.messenger_error_network_is_not_active
        } else {
            R.string.error_webapps_general
        }
        NoteController.snacks().showNotification(viewHolder.view, viewHolder.view.resources.getString(errorMessage))
    }

    protected fun showMaxParticipantsReached() {
        NoteController.toasts().showNotification(
            viewHolder.context,
            String.format(viewHolder.context.getString(R.string.messenger_reached_max_chat_participants_var), getMaxParticipants())
        )
    }

    override fun createViewHolder(view: View): ChatUsersManagementViewHolder {
        return ChatUsersManagementViewHolder(view)
    }

    abstract fun getUsersSource(query: String?): Observable<List<ChatUser>>

    abstract fun setupActionButtonClicks()

    /**
     * Enabled only while at least one user is invited; subclasses may change the rule.
     */
    open fun updateActionButtonState(currentInvitedUsers: Int) {
        viewHolder.setActionButtonEnabled(currentInvitedUsers > 0)
    }

    /**
     * With a maximum of 10, adding is allowed at 9 invited users and refused at 10.
     */
    protected open fun canAddUser(): Boolean = getInvitedUsersCount() < getMaxParticipants()

    protected abstract fun getInvitedUsersCount(): Int

    private fun performSearch(query: String?, isInitialSearch: Boolean) {
        // A repeated query is skipped, e.g. typing "a" and then deleting it yields null both
        // times, so no second load runs.
        if (query == currentQuery && !isInitialSearch) {
            return
        }
        currentQuery = query
        // Cancelling the old search keeps a slow earlier result from overwriting the newer list.
        searchDisposable.safeDispose()

        // Loads on the io scheduler and delivers on the main thread; errors go to showError.
        searchDisposable = getUsersSource(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(this::updateSelectableUsers, this::showError)
            .also(::addDisposable)
    }

    private val usersActionsProvider = object : ChatSelectionActionsProvider {
        override fun onAdd(item: ChatSelectionItem) {
            if (canAddUser().not()) {
                showMaxParticipantsReached()
                return
            }
            // New users go to index 0, so the latest pick appears first in the selected list.
            createChatViewModel.invitedUsers.add(0, item.asSuggestedUser().chatUser)
            // The selected list is rebuilt from the whole invitedUsers list on every change.
            selectedUsersAdapter.updateData(
                createChatViewModel.invitedUsers.map { ChatSelectionItem.SuggestedUser(it) }
            )
            viewHolder.showSelectedUsers(true)
            // Redraws the tapped row so its selected state, read through contains, is current.
            selectionAdapter.updateItem(item)
            viewHolder.updateSelectedUsersCount(getInvitedUsersCount(), getMaxParticipants())
            updateActionButtonState(createChatViewModel.invitedUsers.size)
        }

        override fun onRemove(item: ChatSelectionItem) {
            // Removing a user that is not in the list leaves it unchanged.
            createChatViewModel.invitedUsers.remove(item.asSuggestedUser().chatUser)
            selectedUsersAdapter.updateData(
                createChatViewModel.invitedUsers.map { ChatSelectionItem.SuggestedUser(it) }
            )
            // The selected strip hides once the last invited user is removed.
            viewHolder.showSelectedUsers(createChatViewModel.invitedUsers.isNotEmpty())
            selectionAdapter.updateItem(item)
            viewHolder.updateSelectedUsersCount(getInvitedUsersCount(), getMaxParticipants())
            updateActionButtonState(createChatViewModel.invitedUsers.size)
        }

        // Membership is decided by chatUser equality, and the adapters use this to show the
        // selected state.
        override fun contains(item: ChatSelectionItem): Boolean {
            return createChatViewModel.invitedUsers.contains(item.asSuggestedUser().chatUser)
        }
    }
}
